package app.explorer.btc.blocks;

import app.network.api2.BlockchainApi;

import i0.y.c.k;

import m1.w.y;

/**
 * Pairs the BCH api with the paged list config for the block list. Each config creates its own
 * composite; it is not passed in.
 */
public final class BtcPagerConfig {
    public final BlockchainApi api;
    public final y.c pagingConfig;
    public final p1.a.p.c.a compositeDisposable = new p1.a.p.c.a();

    public BtcPagerConfig(BlockchainApi blockchainApi, y.c pagingConfig) {
        k.e(blockchainApi, "api");
        k.e(pagingConfig, "pagingConfig");
        this.api = blockchainApi;
        this.pagingConfig = pagingConfig;
    }
}
