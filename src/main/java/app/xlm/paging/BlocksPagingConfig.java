/*
 * Pairs an XlmApi with a y.c page list setting; the constructor passes each argument with its name
 * to k.e before storing it.
 */
package app.xlm.paging;

import app.market.socket.XlmApi;

import i0.y.c.k;

import m1.w.y;

public final class BlocksPagingConfig {
    public final XlmApi api;
    public final y.c pageListConfig;

    public BlocksPagingConfig(XlmApi xlmApi, y.c pageListConfig) {
        k.e(xlmApi, "api");
        k.e(pageListConfig, "pageListConfig");
        this.api = xlmApi;
        this.pageListConfig = pageListConfig;
    }
}
