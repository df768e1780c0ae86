/*
 * Pairs a BlockchainApi2 client with a paged list configuration in two final fields set once by
 * the constructor.
 */
package app.explorer.eth.transactions;

import app.network.api2.BlockchainApi2;

import i0.y.c.k;

import m1.w.y;

public final class PagingParams {
    public final BlockchainApi2 api;
    public final y.c pageListConfig;

    public PagingParams(BlockchainApi2 api, y.c pageListConfig) {
        k.e(api, "api");
        k.e(pageListConfig, "pageListConfig");
        this.api = api;
        this.pageListConfig = pageListConfig;
    }
}
