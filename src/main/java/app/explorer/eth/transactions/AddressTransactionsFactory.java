/*
 * Creates a new AddressTransactionsDataSource each time a() is called, giving it the stored api,
 * disposable container, hash and account. Each new source is handed to sourceLiveData before it is
 * returned.
 */
package app.explorer.eth.transactions;

import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi2;

import m1.r.g0;

public final class AddressTransactionsFactory extends m1.w.e.b<Integer, Object> {

    public final BlockchainApi2 api;
    public final p1.a.p.c.a compositeDisposable;
    /**
     * Passed to each data source as the address whose transactions are loaded.
     */
    public final String hash;
    public final ViewState account;

    public final g0<AddressTransactionsDataSource> sourceLiveData = new g0<>();

    public AddressTransactionsFactory(BlockchainApi2 api, p1.a.p.c.a compositeDisposable, String hash, ViewState account) {
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.hash = hash;
        this.account = account;
    }


    @Override
    public m1.w.e<Integer, Object> a() {
        AddressTransactionsDataSource source = new AddressTransactionsDataSource(api, compositeDisposable, hash, account);
        sourceLiveData.n(source);
        return source;
    }
}
