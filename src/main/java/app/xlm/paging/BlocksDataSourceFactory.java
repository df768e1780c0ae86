/*
 * Builds paging sources for the block list. Each call to a() creates a new BlocksPagingSource from
 * the stored api, compositeDisposable and ads state, hands it to sourceLiveData, then returns it.
 */
package app.xlm.paging;

import app.explorer.state.ViewState;
import app.market.socket.XlmApi;

import i0.y.c.k;

import m1.r.g0;

public final class BlocksDataSourceFactory extends m1.w.e.b<String, BlockListItem> {
    public final ViewState adsManager;
    public final p1.a.p.c.a compositeDisposable;
    public final g0<BlocksPagingSource> sourceLiveData;
    public final XlmApi api;

    public BlocksDataSourceFactory(XlmApi xlmApi, p1.a.p.c.a compositeDisposable, ViewState adsManager) {
        k.e(xlmApi, "api");
        k.e(compositeDisposable, "compositeDisposable");
        this.api = xlmApi;
        this.compositeDisposable = compositeDisposable;
        // adsManager is not checked here and may be null; BlocksPagingSource then loads rows
        // without an ad.
        this.adsManager = adsManager;
        this.sourceLiveData = new g0<>();
    }

    @Override // m1.w.e.b
    public m1.w.e<String, BlockListItem> a() {
        BlocksPagingSource blocksPagingSource = new BlocksPagingSource(this.api, this.compositeDisposable, this.adsManager);
        this.sourceLiveData.n(blocksPagingSource);
        return blocksPagingSource;
    }
}
