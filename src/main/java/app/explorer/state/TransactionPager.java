package app.explorer.state;

import app.market.socket.CoinbaseApi;

import i0.y.c.k;

import m1.w.y;

/**
 * Pairs the Coinbase api with the paged list config for the coin overview. The overview's data
 * sources share its composite, so clearing it ends their requests.
 */
public final class TransactionPager {
    public final CoinbaseApi api;
    public final y.c pagingConfig;
    public final p1.a.p.c.a compositeDisposable = new p1.a.p.c.a();

    public TransactionPager(CoinbaseApi api, y.c pagingConfig) {
        k.e(api, "api");
        k.e(pagingConfig, "pagingConfig");
        this.api = api;
        this.pagingConfig = pagingConfig;
    }
}
