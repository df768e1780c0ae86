package app.bitcoin.transactions.paging;

import app.explorer.state.ViewState;
import app.market.socket.BlockchainExplorerApi;

import m1.r.g0;

/**
 * Builds a new BTC address data source on every call and publishes it to sourceLiveData, so the
 * retry, refresh and state selectors act on the current one.
 */
public final class TransactionsDataSourceFactory extends m1.w.e.b<Integer, Object> {
    public final BlockchainExplorerApi api;
    public final p1.a.p.c.a compositeDisposable;
    public final String address;
    public final ViewState account;
    public final g0<TransactionsDataSource> sourceLiveData = new g0<>();

    public TransactionsDataSourceFactory(BlockchainExplorerApi api, p1.a.p.c.a compositeDisposable, String address, ViewState account) {
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.address = address;
        this.account = account;
    }

    @Override
    public m1.w.e<Integer, Object> a() {
        TransactionsDataSource source = new TransactionsDataSource(api, compositeDisposable, address, account);
        sourceLiveData.n(source);
        return source;
    }
}
