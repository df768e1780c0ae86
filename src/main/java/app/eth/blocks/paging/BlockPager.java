/*
 * Holds the api and page-list config together with its own new compositeDisposable;
 * LatestBlockMapper reads api from it to request blocks.
 */
package app.eth.blocks.paging;

import app.network.api2.BlockchainApi2;

import m1.w.y;

public final class BlockPager {

    public final y.c pageListConfig;
    public final BlockchainApi2 api;
    public final p1.a.p.c.a compositeDisposable;

    public BlockPager(final BlockchainApi2 api, final y.c pageListConfig) {
        super();
        this.api = api;
        this.pageListConfig = pageListConfig;
        this.compositeDisposable = new p1.a.p.c.a();
    }
}
