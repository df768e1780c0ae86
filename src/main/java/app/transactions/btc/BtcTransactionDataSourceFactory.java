/*
 * Builds a new BtcTransactionDataSource from the same api, compositeDisposable, block hash,
 * currency and cache on every call to a(). Each new source is also passed to liveData, so holders
 * of the factory can reach the latest one. Every source shares the single compositeDisposable
 * given here.
 */
package app.transactions.btc;

import app.explorer.state.ViewState;
import app.market.socket.BlockchainExplorerApi;

import i0.y.c.k;

import m1.r.g0;

public final class BtcTransactionDataSourceFactory extends m1.w.e.b<Integer, Object> {
    public final BlockchainExplorerApi api;
    public final p1.a.p.c.a compositeDisposable;
    public final String hash;
    public final String currency;
    public final ViewState cache;
    public final g0<BtcTransactionDataSource> liveData;

    public BtcTransactionDataSourceFactory(BlockchainExplorerApi api, p1.a.p.c.a compositeDisposable, String hash,
            String currency, ViewState cache) {
        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        k.e(hash, "hash");
        k.e(currency, "currency");
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.hash = hash;
        this.currency = currency;
        this.cache = cache;
        liveData = new g0<>();
    }

    @Override
    public m1.w.e<Integer, Object> a() {
        BtcTransactionDataSource data = new BtcTransactionDataSource(api, compositeDisposable, hash, currency, cache);
        liveData.n(data);
        return data;
    }
}
