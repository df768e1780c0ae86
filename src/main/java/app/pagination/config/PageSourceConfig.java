/*
 * Pairs a BlockchainExplorerApi with a pageListConfig value; both are passed to k.e with their
 * names before being stored in final fields.
 */
package app.pagination.config;

import app.market.socket.BlockchainExplorerApi;

import i0.y.c.k;

import m1.w.y;

public final class PageSourceConfig {
    public final BlockchainExplorerApi api;
    public final y.c pageListConfig;

    public PageSourceConfig(BlockchainExplorerApi blockchainExplorerApi, y.c pageListConfig) {
        k.e(blockchainExplorerApi, "api");
        k.e(pageListConfig, "pageListConfig");
        this.api = blockchainExplorerApi;
        this.pageListConfig = pageListConfig;
    }
}
