package app.explorer.eth.blockdetail;

import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi2;

import m1.r.g0;

/**
 * Builds a new EthBlockDetailDataSource for one block hash on every call and publishes it to
 * dataSourceLiveData, so the retry actions and state selectors reach the current one.
 */
public final class EthBlockDataSourceFactory extends m1.w.e.b<Integer, Object> {
    public final BlockchainApi2 api;
    public final p1.a.p.c.a compositeDisposable;
    public final String hash;
    public final ViewState viewState;
    public final g0<EthBlockDetailDataSource> dataSourceLiveData = new g0<>();

    public EthBlockDataSourceFactory(BlockchainApi2 api, p1.a.p.c.a compositeDisposable, String hash, ViewState viewState) {
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.hash = hash;
        this.viewState = viewState;
    }

    @Override
    public m1.w.e<Integer, Object> a() {
        EthBlockDetailDataSource source = new EthBlockDetailDataSource(api, compositeDisposable, hash, viewState);
        dataSourceLiveData.n(source);
        return source;
    }
}
