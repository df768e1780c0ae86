/*
 * Builds a fresh BtcTransactionDataSource on every call to a, always from the same API, container,
 * currency and filter, and hands each new source to dataSourceLiveData so code holding the factory
 * can reach the latest one. All sources made here share one compositeDisposable, so subscriptions
 * from replaced sources land in the same container.
 */
package transactions.bitcoin;

import com.blockchain.android.model.blockchain.tx.TransactionsResponse;

import app.market.socket.BlockchainExplorerApi;
import app.data.livedata.DataSource;
import app.explorer.state.ViewState;

import i0.y.c.k;

import m1.r.g0;

public final class BtcTransactionDataSourceFactory extends m1.w.e.b<Integer, DataSource<? extends TransactionsResponse>> {
    public final BlockchainExplorerApi api;
    public final p1.a.p.c.a compositeDisposable;
    public final String currency;
    public final ViewState txFilter;
    /**
     * Holds the most recently created source; each call to a passes the new one to n.
     */
    public final g0<BtcTransactionDataSource> dataSourceLiveData= new g0<>();

    public BtcTransactionDataSourceFactory(BlockchainExplorerApi api, p1.a.p.c.a compositeDisposable, String currency, ViewState txFilter) {
        super();

        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        k.e(currency, "currency");
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.currency = currency;
        this.txFilter = txFilter;
    }

    @Override
    public m1.w.e<Integer, DataSource<? extends TransactionsResponse>> a() {
        // A new source starts with empty txIds, offset 0 and price 0.0 until its own initial load
        // runs.
        BtcTransactionDataSource dataSource = new BtcTransactionDataSource(api, compositeDisposable,  currency, txFilter);
        BtcTransactionDataSourceFactory.this.dataSourceLiveData.n(dataSource);
        // The source is returned through a double cast to the key and value types the superclass
        // expects.
        return (m1.w.e<Integer, DataSource<? extends TransactionsResponse>>) (m1.w.e) dataSource;
    }
}
