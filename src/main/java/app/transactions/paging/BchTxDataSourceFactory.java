/*
 * Factory that builds a new BchTxDataSource from its stored api, composite, hash and view state
 * each time a is called. It publishes that source through sourceLiveData, so observers can reach
 * the current one. Every source it builds shares the same composite.
 */
package app.transactions.paging;

import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi;
import app.pagination.config.TxDetailDataSource.TxItem;

import i0.y.c.k;

import m1.r.g0;

public final class BchTxDataSourceFactory extends m1.w.e.b<Integer, TxItem> {
    public final BlockchainApi api;
    public final p1.a.p.c.a compositeDisposable;
    public final String hash;
    public final g0<BchTxDataSource> sourceLiveData = new g0<>();
    public final ViewState txSource;

    public BchTxDataSourceFactory(BlockchainApi api, p1.a.p.c.a compositeDisposable, String hash, ViewState viewState) {
        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        k.e(hash, "hash");
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.hash = hash;
        this.txSource = viewState;
    }

    @Override
    public m1.w.e<Integer, TxItem> a() {
        BchTxDataSource source = new BchTxDataSource(this.api, this.compositeDisposable, this.hash, this.txSource);
        // Each new source replaces the previous one in sourceLiveData, so only the latest source
        // is held there.
        this.sourceLiveData.n(source);
        return source;
    }
}
