package app.explorer.core.ui.chain.blocks.bch;

import app.bitcoin.blocks.ListItem;
import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi;

import i0.y.c.k;

import m1.r.g0;

/**
 * Each a() call builds a new BchBlockDataSource sharing the same api, disposables and ad state,
 * and publishes it so holders can reach its states and retry.
 */
public final class BchBlockDataSourceFactory extends m1.w.e.b<Integer, ListItem> {
    public final BlockchainApi api;
    public final p1.a.p.c.a compositeDisposable;
    public final ViewState source;
    public final g0<BchBlockDataSource> sourceLiveData = new g0<>();

    public BchBlockDataSourceFactory(BlockchainApi api, p1.a.p.c.a compositeDisposable, ViewState source) {
        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.source = source;
    }

    @Override
    public m1.w.e<Integer, ListItem> a() {
        BchBlockDataSource dataSource = new BchBlockDataSource(api, compositeDisposable, source);
        sourceLiveData.n(dataSource);
        return dataSource;
    }
}
