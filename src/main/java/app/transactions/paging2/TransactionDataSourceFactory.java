/*
 * Produces a new TransactionPageDataSource on every call to a, handing each one the same API,
 * disposable container, block hash, currency and cached view state. Each new source is also set on
 * sourceLiveData, so observers of it always reach the latest source.
 */
package app.transactions.paging2;

import app.network.api2.BlockchainApi;
import app.explorer.state.ViewState;

import i0.y.c.k;

import m1.r.g0;

public final class TransactionDataSourceFactory extends m1.w.e.b<Integer, Object> {

    /**
     * dataCache is not null-checked here; the page source adds its ad row only when the value is a
     * ViewState.Loaded.
     */
    public TransactionDataSourceFactory(BlockchainApi api, p1.a.p.c.a compositeDisposable, String hash, String currency, ViewState dataCache) {
        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        k.e(hash, "hash");
        k.e(currency, "currency");
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.hash = hash;
        this.currency = currency;
        this.dataCache = dataCache;
        this.sourceLiveData = new g0<>();
    }
    public final BlockchainApi api;
    public final p1.a.p.c.a compositeDisposable;
    public final String hash;
    public final String currency;
    public final ViewState dataCache;
    public final g0<TransactionPageDataSource> sourceLiveData;

    @Override
    public m1.w.e<Integer, Object> a() {
        TransactionPageDataSource itemDataSource = new TransactionPageDataSource(api, compositeDisposable, hash, currency, dataCache);
        sourceLiveData.n(itemDataSource);
        return itemDataSource;
    }

}
