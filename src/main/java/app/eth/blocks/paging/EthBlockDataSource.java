/*
 * Loads block headers page by page from BlockchainApi2 and turns them into ListItem rows. h does
 * the first load: it fetches the latest block, then 15 headers counting down from its number, and
 * may put an ad row first. f loads each later page of 15 from the key in params.a. Both write
 * progress to loadState (h also to initialState), record nextKey from the response's from field
 * for e to return, and on failure store a runnable that repeats the same request.
 */
package app.eth.blocks.paging;

import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi2;
import app.paging.NetworkState;
import app.outline.Outlines;

import com.blockchain.android.model.blockchain.eth.BlockHeadersItem;
import com.blockchain.android.model.blockchain.eth.EthBlockResponse;
import com.blockchain.android.model.blockchain.eth.EthLatestBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import m1.e0.t;
import m1.r.g0;

public final class EthBlockDataSource extends m1.w.j {
    /**
     * Reports running, loaded or error for every load, initial or later.
     */
    public final g0<NetworkState> loadState;

    /**
     * Only h writes this, so it tracks just the first load.
     */
    public final g0<NetworkState> initialState;

    /**
     * Non-null only after a failed load; set and cleared through setRetryAction, and any success
     * clears it.
     */
    public p1.a.p.b.b retryAction;

    /**
     * Key of the next page: one below the from value of the latest successful response, or 0 when
     * from was null.
     */
    public long nextKey;

    public final BlockchainApi2 api;

    public final p1.a.p.c.a compositeDisposable;
    public final ViewState adsManager;

    public EthBlockDataSource(final BlockchainApi2 api, final p1.a.p.c.a compositeDisposable, final ViewState adsManager) {
        super();
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.adsManager = adsManager;
        this.loadState = new g0<NetworkState>();
        this.initialState = new g0<NetworkState>();
    }

    /**
     * Ignores the item passed in and returns nextKey, so the following page's key always comes
     * from the last response that f or h handled.
     */
    @Override
    public final Object e(Object keyItem) {
        return (long) this.nextKey;
    }

    /**
     * Requests 15 headers starting at the block in params.a and delivers them to callback.a as
     * BlockItem rows; later pages never get an ad row.
     */
    @Override
    public final void f(m1.w.j.d_2 params, final m1.w.j.a callback) {
        this.loadState.n(NetworkState.runningState);
        p1.a.p.c.b disposeable = t.f(this.api.getListEthBlock(15, (Long) params.a)).g(new p1.a.p.e.d_2() {
            @Override
            public void accept(Object o) {
                EthBlockResponse response = (EthBlockResponse) o;
                EthBlockDataSource.this.loadState.n(NetworkState.loadedState);
                setRetryAction(EthBlockDataSource.this, null);
                // Example: from "1000" gives nextKey 999; a null from gives 0, and a non-numeric
                // one makes Long.parseLong throw inside this handler.
                String from = response.getFrom();
                // the next page starts one block below the first block of this response
                EthBlockDataSource.this.nextKey = from != null ? Long.parseLong(from) - 1L : 0L;
                List<ListItem> list = new ArrayList<>();
                List<BlockHeadersItem> blockHeaders = response.getBlockHeaders();
                // A null header list still calls back, with an empty page.
                if (blockHeaders != null) {
                    for (BlockHeadersItem item : blockHeaders) {
                        list.add(new ListItem.BlockItem(item));
                    }
                }
                callback.a(list);
            }
        }, new p1.a.p.e.d_2() {
            @Override
            public void accept(Object o) {
                Throwable error = (Throwable) o;
                // Only loadState gets the error; the retry runnable keeps the same params and
                // callback, so running it asks for the same page again.
                Outlines.postError(error, NetworkState.Companion, EthBlockDataSource.this.loadState);
                setRetryAction(EthBlockDataSource.this, new BlockLoadRunnable(EthBlockDataSource.this, params, callback));
            }
        }, p1.a.p.f.b.a.c);
        // The subscription goes to Outlines.addTo with the compositeDisposable shared with the
        // factory and its other sources.
        Outlines.addTo(disposeable, "$this$addTo", this.compositeDisposable, "compositeDisposable", disposeable);
    }

    @Override
    public final void g(m1.w.j.d_2 params, final m1.w.j.a callback) {
    }

    /**
     * Initial load: both state holders go to running, then the latest block is fetched and its
     * number becomes the start of the first 15-header request.
     */
    @Override
    public final void h(m1.w.j.c params, final m1.w.j.b callback) {
        this.loadState.n(NetworkState.runningState);
        this.initialState.n(NetworkState.runningState);
        // The latest block's number is parsed with Long.parseLong, so a non-numeric number fails
        // the chain before any header request is made.
        p1.a.p.b.h latestBlocks = this.api.getLatestEthBlock().e(new p1.a.p.e.g() {
            @Override
            public Object a(Object o) {
                EthLatestBlock block = (EthLatestBlock) o;
                return EthBlockDataSource.this.api.getListEthBlock(15, Long.parseLong(block.getNumber()));
            }
        }).b(0, TimeUnit.MILLISECONDS);
        p1.a.p.c.b disposeable = t.f(latestBlocks).g(new p1.a.p.e.d_2() {
            @Override
            public void accept(Object o) {
                EthBlockResponse response = (EthBlockResponse) o;
                EthBlockDataSource.this.loadState.n(NetworkState.loadedState);
                EthBlockDataSource.this.initialState.n(NetworkState.loadedState);
                setRetryAction(EthBlockDataSource.this, null);
                String from = response.getFrom();
                // Same key rule as in f: from "1000" makes the second page start at 999.
                EthBlockDataSource.this.nextKey = from != null ? Long.parseLong(from) - 1L : 0L;
                List<ListItem> list = new ArrayList<>();
                // adsManager is final, so whether it is a ViewState.Loaded is fixed by the object
                // the factory passed in; only then does the first page get an ad row.
                if (EthBlockDataSource.this.adsManager instanceof ViewState.Loaded) {
                    List<BlockHeadersItem> blockHeaders = response.getBlockHeaders();
                    if (blockHeaders != null) {
                        // index only marks the first header: with 15 headers the list holds 16
                        // items, the ad at position 0, and with no headers no ad is added.
                        int index = 0;
                        for (BlockHeadersItem item : blockHeaders) {
                            // the loaded ad goes in front of the first block
                            if (index == 0) {
                                list.add(new ListItem.AdsItemView(((ViewState.Loaded) EthBlockDataSource.this.adsManager).view));
                            }
                            list.add(new ListItem.BlockItem(item));
                            index++;
                        }
                    }
                } else {
                    // Without a loaded view state the page holds only block rows.
                    List<BlockHeadersItem> blockHeaders = response.getBlockHeaders();
                    if (blockHeaders != null) {
                        for (BlockHeadersItem item : blockHeaders) {
                            list.add(new ListItem.BlockItem(item));
                        }
                    }
                }
                callback.a(list);
            }
        }, new p1.a.p.e.d_2() {
            @Override
            public void accept(Object o) {
                // Failure marks both state holders, and the retry runnable replays h with the same
                // params and callback.
                Throwable error = (Throwable) o;
                NetworkState.Companion companion = NetworkState.Companion;
                Outlines.postError(error, companion, EthBlockDataSource.this.loadState);
                Outlines.postError(error, companion, EthBlockDataSource.this.initialState);
                setRetryAction(EthBlockDataSource.this, new InitialLoadRunnable(EthBlockDataSource.this, params, callback));
            }
        }, p1.a.p.f.b.a.c);
        Outlines.addTo(disposeable, "$this$addTo", this.compositeDisposable, "compositeDisposable", disposeable);
    }

    // Keeps the action that repeats a failed load, or clears it when null
    public static final void setRetryAction(final EthBlockDataSource dataSource, final p1.a.p.e.a action) {
        // A non-null action is wrapped in p1.a.p.f.e.a.a before storing, so retryAction holds that
        // wrapper, not the runnable itself.
        if (action == null) {
            dataSource.retryAction = null;
        }
        else {
            dataSource.retryAction = new p1.a.p.f.e.a.a(action);
        }
    }
}
