/*
 * Bundles a page-list configuration with the explorer api in one immutable holder, with no
 * behaviour of its own.
 */
package app.transactions.btc;

import app.market.socket.BlockchainExplorerApi;

import i0.y.c.k;

import m1.w.y;

public final class BtcTransactionPagingParams {
    public final y.c pageListConfig;
    public final BlockchainExplorerApi api;

    public BtcTransactionPagingParams(y.c pageListConfig, BlockchainExplorerApi api) {
        k.e(pageListConfig, "pageListConfig");
        k.e(api, "api");
        this.pageListConfig = pageListConfig;
        this.api = api;
    }
}
