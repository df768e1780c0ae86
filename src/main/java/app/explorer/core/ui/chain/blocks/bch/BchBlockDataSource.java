/*
 * Loads BCH blocks page by page, newest first, and reports progress on two state streams. h sets
 * both initialState and networkState running, then requests the best block and its heights; f, for
 * later pages, updates only initialState. After each loaded page keepHeight sets latestHeight,
 * which e returns as the key for the next page. A failed load stores a retry that repeats the same
 * call through setRetryAction, and a successful one clears it; each subscription is added to the
 * composite passed in.
 */
package app.explorer.core.ui.chain.blocks.bch;

import app.bitcoin.blocks.ListItem;
import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi;
import app.outline.Outlines;
import app.paging.NetworkState;

import com.blockchain.android.model.blockchain.btc.BtcBestBlockResponse;
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse;

import i0.y.c.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import m1.e0.t;
import m1.r.g0;
import m1.w.j;

/**
 * The BCH block list, paged the way the BTC one is: the first load requests the best block, then
 * that block and the 14 below it; f requests 15 heights counting down from its key.
 */
public final class BchBlockDataSource extends j {
    public final BlockchainApi api;
    public final p1.a.p.c.a compositeDisposable;
    /**
     * The stored retry in wrapped form; null before any failure and after a successful load.
     */
    public p1.a.p.b.b disposable;
    /**
     * Set by both h and f, while networkState is set only by h.
     */
    public final g0<NetworkState> initialState = new g0<>();
    public final g0<NetworkState> networkState = new g0<>();
    // 0 until a page with a non-null height arrives; f loads nothing for key 0.
    public int latestHeight;
    /**
     * When this is ViewState.Loaded, the first page starts with an ad row.
     */
    public final ViewState source;

    public BchBlockDataSource(BlockchainApi api, p1.a.p.c.a compositeDisposable, ViewState source) {
        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.source = source;
    }

    /**
     * Null clears the stored retry; otherwise the action replaces any earlier one.
     */
    public static void setRetryAction(BchBlockDataSource dataSource, p1.a.p.e.a action) {
        dataSource.disposable = action == null ? null : new p1.a.p.f.e.a.a(action);
    }

    // "h, h-1, ..., h-14" as the heights query
    static String heights(long top) {
        ArrayList<Long> list = new ArrayList<>();
        // i runs from 0 to 14, giving 15 heights: top 700 gives 700 down to 686.
        for (int i = 0; i <= 14; i++) {
            list.add(top - i);
        }
        return i0.d0.g.z(i0.d0.g.z(list.toString(), "[", "", false, 4), "]", "", false, 4);
    }

    void keepHeight(List<BtcBlocksResponse> list) {
        // The next key is one below the last block's height: a last height of 686 sets
        // latestHeight to 685.
        Number height = list.get(list.size() - 1).getHeight();
        // A null height leaves latestHeight as it was.
        if (height != null) {
            latestHeight = height.intValue() - 1;
        }
    }

    @Override
    public Object e(Object obj) {
        k.e((ListItem) obj, "item");
        // The item is only checked; every item gives the current latestHeight, so the key follows
        // the last page loaded.
        return Integer.valueOf(latestHeight);
    }

    @Override
    public void g(j.d_2 params, j.a callback) {
        // Loads nothing and never calls the callback, so no page is placed before the first one.
        k.e(params, "params");
        k.e(callback, "callback");
    }

    @Override
    public void f(final j.d_2 params, final j.a callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        int key = ((Number) params.a).intValue();
        // Returns without calling the callback, so no further page is added.
        if (key == 0) {
            return;
        }
        initialState.n(NetworkState.runningState);
        // Key 685 requests heights 685 down to 671.
        p1.a.p.c.b subscription = t.f(api.getBlockHeights(heights(key), true)).g(new p1.a.p.e.d_2() {
            @Override
            public void accept(Object obj) {
                List<BtcBlocksResponse> list = (List<BtcBlocksResponse>) obj;
                initialState.n(NetworkState.successState);
                // Runs before the callback, so latestHeight already holds the next key when the
                // items are delivered.
                keepHeight(list);
                ArrayList<ListItem> items = new ArrayList<>();
                for (BtcBlocksResponse block : list) {
                    items.add(new ListItem.BlockItem(block));
                }
                setRetryAction(BchBlockDataSource.this, null);
                callback.a(items);
            }
        }, new p1.a.p.e.d_2() {
            @Override
            public void accept(Object obj) {
                // Only initialState gets the error; networkState keeps what h last set.
                Outlines.postError((Throwable) obj, NetworkState.Companion, initialState);
                // The retry calls f again with the same params and callback.
                setRetryAction(BchBlockDataSource.this, new p1.a.p.e.a() {
                    @Override
                    public void run() {
                        f(params, callback);
                    }
                });
            }
        }, p1.a.p.f.b.a.c);
        Outlines.addTo(subscription, "$this$addTo", compositeDisposable, "compositeDisposable", subscription);
    }

    @Override
    public void h(final j.c params, final j.b callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        initialState.n(NetworkState.runningState);
        networkState.n(NetworkState.runningState);
        // The heights request needs the best block's height first: a best height of 700 asks for
        // 700 down to 686, and if the last block returned is 686, latestHeight becomes 685 for f.
        p1.a.p.b.h blocks = api.getBestBlock().e(new p1.a.p.e.g() {
            @Override
            public Object a(Object obj) {
                Long height = ((BtcBestBlockResponse) obj).getHeight();
                if (height == null) {
                    // A best block without a height makes no heights request.
                    return p1.a.p.f.e.c.e.a;
                }
                return api.getBlockHeights(heights(height), true);
            }
        }).c().b(0, TimeUnit.MILLISECONDS);
        p1.a.p.c.b subscription = t.f(blocks).g(new p1.a.p.e.d_2() {
            @Override
            public void accept(Object obj) {
                List<BtcBlocksResponse> list = (List<BtcBlocksResponse>) obj;
                initialState.n(NetworkState.successState);
                networkState.n(NetworkState.successState);
                keepHeight(list);
                ArrayList<ListItem> items = new ArrayList<>();
                // A loaded ad goes before the first block.
                if (source instanceof ViewState.Loaded) {
                    items.add(new ListItem.AdView(((ViewState.Loaded) source).view));
                }
                for (BtcBlocksResponse block : list) {
                    items.add(new ListItem.BlockItem(block));
                }
                callback.a(items);
                setRetryAction(BchBlockDataSource.this, null);
            }
        }, new p1.a.p.e.d_2() {
            @Override
            public void accept(Object obj) {
                Throwable error = (Throwable) obj;
                // Both streams get the error, matching the two set running at the start of h.
                Outlines.postError(error, NetworkState.Companion, initialState);
                Outlines.postError(error, NetworkState.Companion, networkState);
                // The retry calls h again with the same params and callback.
                setRetryAction(BchBlockDataSource.this, new p1.a.p.e.a() {
                    @Override
                    public void run() {
                        h(params, callback);
                    }
                });
            }
        }, p1.a.p.f.b.a.c);
        Outlines.addTo(subscription, "$this$addTo", compositeDisposable, "compositeDisposable", subscription);
    }
}
