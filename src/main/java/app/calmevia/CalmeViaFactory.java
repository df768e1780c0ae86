/*
 * Supplies CalmeViaSource instances through a(): each call builds a new source from the api,
 * compositeDisposable, hash and filter kept here, passes it to sourceLiveData.n and then returns
 * it. The constructor passes api, compositeDisposable and hash to k.e, but not the filter, which
 * may be null; the source then adds no ad row.
 */
package app.calmevia;

import app.network.api2.BlockchainApi2;
import app.explorer.state.ViewState;

import i0.y.c.k;

import m1.r.g0;

/**
 * Creates a fresh CalmeViaSource on each call. All of them share one composite and the same
 * hash and filter.
 */
public final class CalmeViaFactory extends m1.w.e.b<Integer, Object> {
    public final BlockchainApi2 api;
    public final p1.a.p.c.a compositeDisposable;
    public final ViewState filter;
    public final String hash;
    public final g0<CalmeViaSource> sourceLiveData = new g0<>();

    public CalmeViaFactory(BlockchainApi2 blockchainApi2, p1.a.p.c.a compositeDisposable, String hash, ViewState viewState) {
        k.e(blockchainApi2, "api");
        k.e(compositeDisposable, "compositeDisposable");
        k.e(hash, "hash");
        this.api = blockchainApi2;
        this.compositeDisposable = compositeDisposable;
        this.hash = hash;
        this.filter = viewState;
    }

    @Override
    public m1.w.e<Integer, Object> a() {
        CalmeViaSource calmeViaSource = new CalmeViaSource(this.api, this.compositeDisposable, this.hash, this.filter);
        this.sourceLiveData.n(calmeViaSource);
        return calmeViaSource;
    }
}
