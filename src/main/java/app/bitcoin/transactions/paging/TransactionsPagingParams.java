package app.bitcoin.transactions.paging;

import app.market.socket.BlockchainExplorerApi;

import i0.y.c.k;

import m1.w.y;

/**
 * Pairs the BTC api with the paged list config for an address's transactions. Both must be
 * non-null.
 */
public final class TransactionsPagingParams {
    public final BlockchainExplorerApi api;
    public final y.c pageListConfig;

    public TransactionsPagingParams(BlockchainExplorerApi blockchainExplorerApi, y.c pageListConfig) {
        k.e(blockchainExplorerApi, "api");
        k.e(pageListConfig, "pageListConfig");
        this.api = blockchainExplorerApi;
        this.pageListConfig = pageListConfig;
    }
}
