package app.bch.transactions.address;

import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi;

import m1.r.g0;

/**
 * Builds a new BCH address data source on every call and publishes it to sourceLiveData, so the
 * retry, refresh and state selectors act on the current one.
 */
public final class AddressTransactionsFactory extends m1.w.e.b<Integer, Object> {
    public final BlockchainApi api;
    public final p1.a.p.c.a compositeDisposable;
    public final String address;
    public final ViewState account;
    public final g0<AddressTransactionsDataSource> sourceLiveData = new g0<>();

    public AddressTransactionsFactory(BlockchainApi api, p1.a.p.c.a compositeDisposable, String address, ViewState account) {
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.address = address;
        this.account = account;
    }

    @Override
    public m1.w.e<Integer, Object> a() {
        AddressTransactionsDataSource source = new AddressTransactionsDataSource(api, compositeDisposable, address, account);
        sourceLiveData.n(source);
        return source;
    }
}
