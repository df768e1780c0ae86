/*
 * Creates a fresh TxDetailDataSource on each create call, built from the api, disposable, request
 * and ads state fixed at construction. It passes each new source to sourceLiveData.n before
 * returning it.
 */
package app.pagination.config;

import androidx.paging.DataSource;

import app.explorer.state.ViewState;
import app.market.socket.BlockchainExplorerApi;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import m1.r.g0;

public final class TxDetailDataSourceFactory extends DataSource.Factory<Integer, TxDetailDataSource.TxItem> {
    public final BlockchainExplorerApi api;
    public final CompositeDisposable compositeDisposable;
    public final TxDetailDataSource.TxItem.Request request;
    public final ViewState nativeAdsManager;
    /**
     * Receives every source this factory creates, in creation order.
     */
    public final g0<TxDetailDataSource> sourceLiveData;

    @Override
    public DataSource<Integer, TxDetailDataSource.TxItem> create() {
        // All sources share one CompositeDisposable, so disposing it disposes the loads of every
        // source this factory created.
        TxDetailDataSource source = new TxDetailDataSource(this.api, this.compositeDisposable,
            this.request, this.nativeAdsManager);
        this.sourceLiveData.n(source);
        return source;
    }

    public TxDetailDataSourceFactory(BlockchainExplorerApi api, CompositeDisposable compositeDisposable,
                                     TxDetailDataSource.TxItem.Request request, ViewState nativeAdsManager) {
        super();
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.request = request;
        this.nativeAdsManager = nativeAdsManager;
        this.sourceLiveData = new g0<>();
    }

}
