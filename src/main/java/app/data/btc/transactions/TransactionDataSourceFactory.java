/*
 * Creates a new BtcTransactionsDataSource on each call to a(), passing the API clients, the
 * composite disposable's composite, the hash, the currency and the view state held here. It
 * publishes each new source through sourceLiveData before returning it. ListingCallbackAction and
 * the state streams built in TransactionListingFactory all reach the current source through
 * sourceLiveData.
 */
package app.data.btc.transactions;

import app.market.socket.BlockchainExplorerApi;
import app.network.api2.BlockchainApi;
import app.pagination.config.TxDetailDataSource.TxItem;
import app.explorer.state.ViewState;

import m1.r.g0;

public final class TransactionDataSourceFactory extends m1.w.e.b<Integer, TxItem> {
    public final BlockchainApi api;
    public final BlockchainExplorerApi btc;
    public final p1.a.p.c.a compositeDisposable;
    public final String currency;
    public final String hash;
    public final ViewState viewState;
    public final g0<BtcTransactionsDataSource> sourceLiveData;

    public TransactionDataSourceFactory(BlockchainApi api, BlockchainExplorerApi btc, p1.a.p.c.a compositeDisposable, String hash, String currency, ViewState viewState) {
        this.api = api;
        this.btc = btc;
        this.compositeDisposable = compositeDisposable;
        this.hash = hash;
        this.currency = currency;
        this.viewState = viewState;
        this.sourceLiveData = new g0<>();
    }

    @Override
    public m1.w.e<Integer, TxItem> a() {
        BtcTransactionsDataSource btcTransactionsDataSource = new BtcTransactionsDataSource(this.api, this.btc, this.compositeDisposable.composite, this.hash, this.currency, this.viewState);
        // Publishing before returning lets the retry and invalidate actions, which read
        // sourceLiveData, reach this new source rather than one created earlier.
        this.sourceLiveData.n(btcTransactionsDataSource);
        return btcTransactionsDataSource;
    }
}
