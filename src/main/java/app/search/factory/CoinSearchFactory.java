/*
 * Holds the coin API, a y.c list configuration and its own p1.a.p.c.a instance, which the
 * constructor creates rather than receiving one from the caller.
 */
package app.search.factory;

import app.market.socket.CoinbaseApi;

import i0.y.c.k;

import m1.w.y;

public final class CoinSearchFactory {

    public final CoinbaseApi api;
    public final p1.a.p.c.a compositeDisposable;
    public final y.c pageListConfig;

    public CoinSearchFactory(CoinbaseApi api, y.c pageListConfig) {
        k.e(api, "api");
        k.e(pageListConfig, "pageListConfig");
        this.api = api;
        this.pageListConfig = pageListConfig;
        this.compositeDisposable = new p1.a.p.c.a();
    }
}
