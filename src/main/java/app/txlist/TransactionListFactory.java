/*
 * Builds a new TransactionListSource on every call to a(), giving each one the api,
 * compositeDisposable, currency and filter stored here, so all sources from one factory share one
 * compositeDisposable. api, compositeDisposable and currency go through k.e; filter may be null.
 */
package app.txlist;

import com.blockchain.android.model.blockchain.tx.TransactionsResponse;

import app.network.api2.BlockchainApi;
import app.data.livedata.DataSource;
import app.explorer.state.ViewState;

import i0.y.c.k;

import m1.r.g0;

public final class TransactionListFactory extends m1.w.e.b<Integer, DataSource<? extends TransactionsResponse>> {
    public final BlockchainApi api;
    public final p1.a.p.c.a compositeDisposable;
    public final String currency;
    public final ViewState filter;
    public final g0<TransactionListSource> sourceLiveData;

    public TransactionListFactory(BlockchainApi blockchainApi, p1.a.p.c.a compositeDisposable, String currency, ViewState viewState) {
        k.e(blockchainApi, "api");
        k.e(compositeDisposable, "compositeDisposable");
        k.e(currency, "currency");
        this.sourceLiveData = new g0<>();
        this.api = blockchainApi;
        this.compositeDisposable = compositeDisposable;
        this.currency = currency;
        this.filter = viewState;
    }

    @Override
    public m1.w.e<Integer, DataSource<? extends TransactionsResponse>> a() {
        TransactionListSource transactionListSource = new TransactionListSource(this.api, this.compositeDisposable, this.currency, this.filter);
        // Each new source goes to sourceLiveData.n before it is returned; the cast on return
        // changes only the static type.
        this.sourceLiveData.n(transactionListSource);
        return (m1.w.e<Integer, DataSource<? extends TransactionsResponse>>) (m1.w.e) transactionListSource;
    }
}
