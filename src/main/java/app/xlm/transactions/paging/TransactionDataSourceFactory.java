/*
 * Factory that, on each call to a, builds a new TransactionDataSource from the same api,
 * compositeDisposable and source, publishing it on sourceLiveData before returning it.
 */
package app.xlm.transactions.paging;

import com.blockchain.android.model.xlm.RecordsItem;

import app.data.livedata.DataSource;
import app.explorer.state.ViewState;
import app.market.socket.XlmApi;

import m1.r.g0;
import m1.w.e;

public final class TransactionDataSourceFactory extends m1.w.e.b<String, DataSource<? extends RecordsItem>> {

    /*
     * Receives every data source created by this factory.
     */
    public final g0<TransactionDataSource> sourceLiveData;
    public final XlmApi api;
    public final ViewState source;
    public final p1.a.p.c.a compositeDisposable;

    public TransactionDataSourceFactory(final XlmApi api,
                                        final p1.a.p.c.a compositeDisposable,
                                        final ViewState source) {
        this.sourceLiveData = new g0<>();

        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.source = source;
    }

    @Override
    public e<String, DataSource<? extends RecordsItem>> a() {
        // All sources share one compositeDisposable, so their subscriptions accumulate in the same
        // container.
        final TransactionDataSource ds = new TransactionDataSource(api, this.compositeDisposable, source);
        this.sourceLiveData.n(ds);
        // The cast through the raw e lets TransactionDataSource be returned as the declared
        // generic type.
        return (e<String, DataSource<? extends RecordsItem>>) (e) ds;
    }
}
