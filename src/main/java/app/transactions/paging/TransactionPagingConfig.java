/*
 * Holder pairing a BlockchainApi with a y.c paging configuration; both are set once, in the
 * constructor.
 */
package app.transactions.paging;

import app.network.api2.BlockchainApi;

import i0.y.c.k;

import m1.w.y;

public final class TransactionPagingConfig {
    public final BlockchainApi api;

    public final y.c pageListConfig;

    public TransactionPagingConfig(BlockchainApi api, y.c pageListConfig) {
        k.e(api, "api");
        k.e(pageListConfig, "pageListConfig");
        this.api = api;
        this.pageListConfig = pageListConfig;
    }
}
