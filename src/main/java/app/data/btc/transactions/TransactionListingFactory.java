/*
 * Assembles a Listing for one transaction hash and currency. It creates a
 * TransactionDataSourceFactory and derives the paged list and two state streams from it. It then
 * adds two ListingCallbackAction instances that act on whatever data source the factory's
 * sourceLiveData gives at call time.
 */
package app.data.btc.transactions;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;

import app.market.socket.BlockchainExplorerApi;
import app.network.api2.BlockchainApi;
import app.pagination.config.TxDetailDataSource.TxItem;
import app.paging.Listing;
import app.explorer.state.ViewState;

import m1.w.y;

public final class TransactionListingFactory {
    public final BlockchainExplorerApi btcEndpoint;
    public final BlockchainApi bchEndpoint;
    public final y.c pageListConfig;

    public TransactionListingFactory(BlockchainExplorerApi btcEndpoint, BlockchainApi bchEndpoint, y.c pageListConfig) {
        this.btcEndpoint = btcEndpoint;
        this.bchEndpoint = bchEndpoint;
        this.pageListConfig = pageListConfig;
    }

    public final Listing<TxItem> buildListing(String hash, String currency, ViewState viewState, p1.a.p.c.a compositeDisposable) {
        // bchEndpoint fills the factory's BlockchainApi parameter and btcEndpoint fills its
        // BlockchainExplorerApi parameter, following the factory constructor's order.
        TransactionDataSourceFactory transactionDataSourceFactory = new TransactionDataSourceFactory(this.bchEndpoint, this.btcEndpoint, compositeDisposable, hash, currency, null);
        LiveData pagedList = MediaSessionCompat.A0(transactionDataSourceFactory, this.pageListConfig, null, null, null, 14);
        // Both state streams are built from sourceLiveData: initialLoad through
        // INITIAL_LOAD_MAPPER, which reads refreshState, and networkState through
        // NETWORK_STATE_MAPPER.
        LiveData initialLoad = MediaSessionCompat.y0(transactionDataSourceFactory.sourceLiveData, StatePageMapper.INITIAL_LOAD_MAPPER);
        LiveData networkState = MediaSessionCompat.y0(transactionDataSourceFactory.sourceLiveData, StatePageMapper.NETWORK_STATE_MAPPER);
        // The index-1 action (invalidate) is passed before the index-0 action (retry). Swapping
        // them would swap which Listing argument triggers which action.
        return new Listing<>(pagedList, networkState, initialLoad, new ListingCallbackAction(1, transactionDataSourceFactory), new ListingCallbackAction(0, transactionDataSourceFactory));
    }
}
