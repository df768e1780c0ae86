/*
 * Creates a fresh EthBlockDataSource each time a() is called, building it from the api,
 * compositeDisposable and adsManager given to the constructor, and passes that new source to
 * sourceLiveData's n method before returning it.
 */
package app.eth.blocks.paging;

import app.network.api2.BlockchainApi2;

import app.explorer.state.ViewState;

import m1.r.g0;

public final class BlockDataSourceFactory extends m1.w.e.b<Long, ListItem> {

    public final g0<EthBlockDataSource> sourceLiveData;

    /**
     * One instance shared by every source this factory builds, so all their subscriptions go to
     * the same object.
     */
    public final p1.a.p.c.a compositeDisposable;

    public final BlockchainApi2 api;

    public final ViewState adsManager;
    
    public BlockDataSourceFactory(final BlockchainApi2 api, final p1.a.p.c.a compositeDisposable, final ViewState adsManager) {
        super();
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.adsManager = adsManager;
        this.sourceLiveData = new g0<EthBlockDataSource>();
    }

    @Override
    public final m1.w.e<Long, ListItem> a() {
        final EthBlockDataSource blockDataSource = new EthBlockDataSource(this.api, this.compositeDisposable, this.adsManager);
        this.sourceLiveData.n(blockDataSource);
        return blockDataSource;
    }
}
