package app.di.ui.search.source.eth;

import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi2;

import m1.r.g0;

/**
 * Builds a new ETH search source on every call and publishes it to sourceLiveData, so retry,
 * refresh and the state streams act on the current one.
 */
public final class EthSearchDataSourceFactory extends m1.w.e.b<Integer, Object> {
    public final BlockchainApi2 api;
    public final p1.a.p.c.a compositeDisposable;
    public final String query;
    public final ViewState viewState;
    public final g0<EthSearchDataSource> sourceLiveData = new g0<>();

    public EthSearchDataSourceFactory(BlockchainApi2 api, p1.a.p.c.a compositeDisposable, String query, ViewState viewState) {
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.query = query;
        this.viewState = viewState;
    }

    @Override
    public m1.w.e<Integer, Object> a() {
        EthSearchDataSource source = new EthSearchDataSource(api, compositeDisposable, query, viewState);
        sourceLiveData.n(source);
        return source;
    }
}
