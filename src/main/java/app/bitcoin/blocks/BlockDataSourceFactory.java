/*
 * Creates a new BlockDataSource on every call to a(), giving it the factory's api,
 * compositeDisposable and ad state. Each new instance is also passed to sourceLiveData.n before it
 * is returned.
 */
package app.bitcoin.blocks;

import app.market.socket.BlockchainExplorerApi;
import app.explorer.state.ViewState;

import i0.y.c.k;

import m1.r.g0;

public final class BlockDataSourceFactory extends m1.w.e.b<Integer, ListItem> {
    public final BlockchainExplorerApi api;
    public final p1.a.p.c.a compositeDisposable;
    public final ViewState source;
    /**
     * Gets each BlockDataSource created by a(), in creation order.
     */
    public final g0<BlockDataSource> sourceLiveData = new g0<>();

    public BlockDataSourceFactory(BlockchainExplorerApi api, p1.a.p.c.a compositeDisposable, ViewState source) {
        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.source = source;
    }

    @Override
    public m1.w.e<Integer, ListItem> a() {
        BlockDataSource blockDataSource = new BlockDataSource(this.api, this.compositeDisposable, this.source);
        this.sourceLiveData.n(blockDataSource);
        return blockDataSource;
    }
}
