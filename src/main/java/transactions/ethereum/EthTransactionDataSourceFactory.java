/*
 * Builds a fresh EthTransactionDataSource on every call to a, always from the same API, container
 * and filter, and hands each new source to dataSourceLiveData so code holding the factory can
 * reach the latest one.
 */
package transactions.ethereum;

import com.blockchain.android.model.blockchain.eth.TransactionsItem;

import app.network.api2.BlockchainApi2;
import app.data.livedata.DataSource;
import app.explorer.state.ViewState;

import i0.y.c.k;

import m1.r.g0;

public final class EthTransactionDataSourceFactory extends m1.w.e.b<Integer, DataSource<? extends TransactionsItem>> {
    public final BlockchainApi2 api;
    public final p1.a.p.c.a compositeDisposable;
    public final ViewState txFilter;
    /**
     * Holds the most recently created source; each call to a passes the new one to n.
     */
    public final g0<EthTransactionDataSource> dataSourceLiveData;

    public EthTransactionDataSourceFactory(BlockchainApi2 api, p1.a.p.c.a compositeDisposable, ViewState txFilter) {
        super();
        dataSourceLiveData = new g0<>();

        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.txFilter = txFilter;
    }

    @Override
    public m1.w.e<Integer, DataSource<? extends TransactionsItem>> a() {
        // A new source starts with nextPage 1 and price 0.0, and all sources share this factory's
        // compositeDisposable.
        EthTransactionDataSource dataSource = new EthTransactionDataSource(api, compositeDisposable, txFilter);
        EthTransactionDataSourceFactory.this.dataSourceLiveData.n(dataSource);
        // The source is returned through a double cast to the key and value types the superclass
        // expects.
        return (m1.w.e<Integer, DataSource<? extends TransactionsItem>>) (m1.w.e) dataSource;
    }
}
