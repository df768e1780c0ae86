package app.explorer.eth.blockdetail;

import app.network.api2.BlockchainApi2;

import i0.y.c.k;

import m1.w.y;

/**
 * Pairs the ETH api with the paged list config for a block's transactions. Both must be non-null.
 */
public final class EthBlockPagerConfig {
    public final BlockchainApi2 api;
    public final y.c pageListConfig;

    public EthBlockPagerConfig(BlockchainApi2 blockchainApi2, y.c pageListConfig) {
        k.e(blockchainApi2, "api");
        k.e(pageListConfig, "pageListConfig");
        this.api = blockchainApi2;
        this.pageListConfig = pageListConfig;
    }
}
