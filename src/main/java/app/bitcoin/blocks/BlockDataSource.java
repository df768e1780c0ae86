/*
 * Pages Bitcoin blocks by height for a list that can carry one ad view. h starts the first load:
 * BestBlockMapper takes the getBestBlock response and returns a getBlockHeights request, whose
 * result goes to InitialLoadConsumer or InitialLoadErrorConsumer. f loads further heights through
 * RangeLoadConsumer or RangeLoadErrorConsumer. Each success updates latestHeight, which e returns,
 * and clears disposable through setRetryAction. Each failure stores a retry there that calls h or
 * f again with the same params and callback. Every subscription is added to the shared
 * compositeDisposable.
 */
package app.bitcoin.blocks;

import app.outline.Outlines;
import app.market.socket.BlockchainExplorerApi;
import app.paging.NetworkState;
import app.explorer.state.ViewState;

import com.blockchain.android.model.blockchain.btc.BtcBestBlockResponse;
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse;

import i0.y.c.k;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import m1.e0.t;
import m1.r.g0;
import m1.w.j;

/**
 * The first load requests the best block, then that block and the 14 below it; f requests 15
 * heights counting down from the one below its key.
 */
public final class BlockDataSource extends j {
    public final BlockchainExplorerApi api;
    /**
     * Comes from the factory, which passes the same instance to every BlockDataSource it makes;
     * both h and f add their subscriptions to it.
     */
    public final p1.a.p.c.a compositeDisposable;
    /**
     * The pending retry. It is null after any successful load; otherwise it is a p1.a.p.f.e.a.a
     * wrapping the RetryInitialAction or RetryRangeAction made by the last error consumer.
     */
    public p1.a.p.b.b disposable;
    /**
     * Gets running, success and error states from both the first load and range loads.
     */
    public final g0<NetworkState> initialState = new g0<>();
    /**
     * Height of the element chosen by i0.u.g.F in the last successful response. It starts at 0 and
     * keeps its previous value when that element's height is null.
     */
    public int latestHeight;
    /**
     * Only the first load changes this: h and its two consumers. f and the range consumers leave
     * it alone.
     */
    public final g0<NetworkState> networkState = new g0<>();
    /**
     * Ad state from the factory; it may be null. Only a ViewState.Loaded makes the first page
     * include an AdView.
     */
    public final ViewState source;

    // Delivers the first page; a loaded ad is placed before the first block
    public static final class InitialLoadConsumer implements p1.a.p.e.d_2 {
        public final BlockDataSource dataSource;
        public final j.b callback;

        public InitialLoadConsumer(BlockDataSource blockDataSource, j.b callback) {
            this.dataSource = blockDataSource;
            this.callback = callback;
        }

        @Override
        public void accept(Object obj) {
            List<BtcBlocksResponse> list = (List) obj;
            NetworkState successState = NetworkState.successState;
            this.dataSource.initialState.n(successState);
            this.dataSource.networkState.n(successState);
            k.d(list, "data");
            Number height = ((BtcBlocksResponse) i0.u.g.F(list)).getHeight();
            if (height != null) {
                this.dataSource.latestHeight = height.intValue();
            }
            ArrayList arrayList = new ArrayList();
            ViewState adState = this.dataSource.source;
            // A null source, or any state other than ViewState.Loaded, gives a page of BlockItems
            // alone, in response order.
            if (adState == null || !(adState instanceof ViewState.Loaded)) {
                for (BtcBlocksResponse btcBlocksResponse : list) {
                    arrayList.add(new ListItem.BlockItem(btcBlocksResponse));
                }
            } else {
                int i = 0;
                for (Iterator iterator = ((i0.u.k) i0.u.g.e(list)).iterator(); iterator.hasNext(); ) {
                    Object next = iterator.next();
                    int i2 = i + 1;
                    if (i >= 0) {
                        BtcBlocksResponse btcBlocksResponse2 = (BtcBlocksResponse) next;
                        if (i == 0) {
                            arrayList.add(new ListItem.AdView(((ViewState.Loaded) this.dataSource.source).view));
                        }
                        arrayList.add(new ListItem.BlockItem(btcBlocksResponse2));
                        i = i2;
                    } else {
                        i0.u.g.b0();
                        throw null;
                    }
                }
            }
            // The callback gets the page before the retry is cleared; RangeLoadConsumer does these
            // two steps the other way round.
            this.callback.a(arrayList);
            BlockDataSource.setRetryAction(this.dataSource, null);
        }
    }

    /**
     * Posts the error to both initialState and networkState. It keeps params and callback so that
     * RetryInitialAction can call h again with them.
     */
    public static final class InitialLoadErrorConsumer implements p1.a.p.e.d_2 {
        public final BlockDataSource dataSource;
        public final j.c params;
        public final j.b callback;

        public InitialLoadErrorConsumer(BlockDataSource blockDataSource, j.c params, j.b callback) {
            this.dataSource = blockDataSource;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public void accept(Object obj) {
            Throwable th = (Throwable) obj;
            g0<NetworkState> state = this.dataSource.initialState;
            NetworkState.Companion companion = NetworkState.Companion;
            Outlines.postError(th, companion, state);
            Outlines.postError(th, companion, this.dataSource.networkState);
            BlockDataSource.setRetryAction(this.dataSource, new RetryInitialAction(this));
        }
    }

    /**
     * Delivers a page of further blocks. Unlike the first page it never includes an AdView, and it
     * sets only initialState to success.
     */
    public static final class RangeLoadConsumer implements p1.a.p.e.d_2 {
        public final BlockDataSource dataSource;
        public final j.a callback;

        public RangeLoadConsumer(BlockDataSource blockDataSource, j.a callback) {
            this.dataSource = blockDataSource;
            this.callback = callback;
        }

        @Override
        public void accept(Object obj) {
            List<BtcBlocksResponse> list = (List) obj;
            this.dataSource.initialState.n(NetworkState.successState);
            k.d(list, "items");
            Number height = ((BtcBlocksResponse) i0.u.g.F(list)).getHeight();
            if (height != null) {
                this.dataSource.latestHeight = height.intValue();
            }
            ArrayList arrayList = new ArrayList();
            for (BtcBlocksResponse btcBlocksResponse : list) {
                arrayList.add(new ListItem.BlockItem(btcBlocksResponse));
            }
            BlockDataSource.setRetryAction(this.dataSource, null);
            this.callback.a(arrayList);
        }
    }

    /**
     * Reports the failure on initialState only. It keeps params and callback so that
     * RetryRangeAction can call f again with the same key.
     */
    public static final class RangeLoadErrorConsumer implements p1.a.p.e.d_2 {
        public final BlockDataSource dataSource;
        public final j.d_2 params;
        public final j.a callback;

        public RangeLoadErrorConsumer(BlockDataSource blockDataSource, j.d_2 params, j.a callback) {
            this.dataSource = blockDataSource;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public void accept(Object obj) {
            Throwable th = (Throwable) obj;
            g0<NetworkState> state = this.dataSource.initialState;
            Outlines.postError(th, NetworkState.Companion, state);
            BlockDataSource.setRetryAction(this.dataSource, new RetryRangeAction(this));
        }
    }

    // Turns the best block into a request for it and the 14 blocks below it
    public static final class BestBlockMapper implements p1.a.p.e.g {
        public final BlockDataSource dataSource;

        public BestBlockMapper(BlockDataSource blockDataSource) {
            this.dataSource = blockDataSource;
        }

        @Override
        public Object a(Object obj) {
            p1.a.p.b.h result;
            BtcBestBlockResponse btcBestBlockResponse = (BtcBestBlockResponse) obj;
            // A null best height maps to p1.a.p.f.e.c.e.a, and no heights request is made.
            if (btcBestBlockResponse.getHeight() == null) {
                result = p1.a.p.f.e.c.e.a;
            } else {
                ArrayList arrayList = new ArrayList();
                int i = 0;
                // Example: best height 800 gives 800, 799, …, 786, which is fifteen heights in
                // descending order; at i == 0 the best height is used as it is.
                while (i <= 14) {
                    Long height = btcBestBlockResponse.getHeight();
                    if (i != 0) {
                        height = height - i;
                    }
                    arrayList.add(height);
                    i++;
                }
                // The list's toString, such as "[800, 799, 798]", goes through i0.d0.g.z twice,
                // with "[" and then "]" replaced by the empty string, before it reaches
                // getBlockHeights.
                result = this.dataSource.api.getBlockHeights(i0.d0.g.z(i0.d0.g.z(arrayList.toString(), "[", "", false, 4), "]", "", false, 4), true);
            }
            return result;
        }
    }

    public BlockDataSource(BlockchainExplorerApi api, p1.a.p.c.a compositeDisposable, ViewState source) {
        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.source = source;
    }

    /**
     * Every consumer calls this. null clears the pending retry after a success; any other action
     * is wrapped in p1.a.p.f.e.a.a and kept in disposable.
     */
    public static final void setRetryAction(BlockDataSource blockDataSource, p1.a.p.e.a action) {
        if (action == null) {
            blockDataSource.disposable = null;
        } else {
            blockDataSource.disposable = new p1.a.p.f.e.a.a(action);
        }
    }

    /**
     * Returns latestHeight whatever item is passed in, so the value depends on the most recent
     * load, not on the item.
     */
    @Override
    public Object e(Object obj) {
        k.e((ListItem) obj, "item");
        return Integer.valueOf(this.latestHeight);
    }

    /**
     * Only checks its arguments and never calls the callback.
     */
    @Override
    public void g(j.d_2 params, j.a callback) {
        k.e(params, "params");
        k.e(callback, "callback");
    }

    @Override
    public void f(j.d_2 params, j.a callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        // A key of 0 loads nothing. Key 786 (the last height shown) requests heights 785 down to 771.
        if (!(((Number) params.a).intValue() == 0)) {
            // Only initialState goes to running; networkState keeps whatever state the first load
            // left.
            this.initialState.n(NetworkState.runningState);
            ArrayList arrayList = new ArrayList();
            // i starts at 1, so the key's own height is left out of the request.
            for (int i = 1; i <= 15; i++) {
                Object obj = params.a;
                if (i != 0) {
                    obj = Integer.valueOf(((Number) obj).intValue() - i);
                }
                arrayList.add(obj);
            }
            p1.a.p.c.b subscription = t.f(this.api.getBlockHeights(i0.d0.g.z(i0.d0.g.z(arrayList.toString(), "[", "", false, 4), "]", "", false, 4), true))
                    .g(new RangeLoadConsumer(this, callback), new RangeLoadErrorConsumer(this, params, callback), p1.a.p.f.b.a.c);
            k.d(subscription, "api.getBlocksBtc(\n      \u2026\n            }\n        })");
            // Puts this request in the same compositeDisposable as the first load and as every
            // other source from the factory.
            Outlines.addTo(subscription, "$this$addTo", this.compositeDisposable, "compositeDisposable", subscription);
        }
    }

    @Override
    public void h(j.c params, j.b callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        // Both state holders are set to running before the request is built, so the first load is
        // reported on each of them.
        NetworkState runningState = NetworkState.runningState;
        this.initialState.n(runningState);
        this.networkState.n(runningState);
        // The mapper receives the BtcBestBlockResponse, and the block list it requests is what
        // InitialLoadConsumer later gets as a List of BtcBlocksResponse.
        p1.a.p.b.h bestBlock = this.api.getBestBlock().e(new BestBlockMapper(this)).c().b(0, TimeUnit.MILLISECONDS);
        k.d(bestBlock, "api.getBestBlockBitcoin(\u2026e, TimeUnit.MILLISECONDS)");
        p1.a.p.c.b subscription = t.f(bestBlock).g(new InitialLoadConsumer(this, callback), new InitialLoadErrorConsumer(this, params, callback), p1.a.p.f.b.a.c);
        k.d(subscription, "api.getBestBlockBitcoin(\u2026         }\n            })");
        Outlines.addTo(subscription, "$this$addTo", this.compositeDisposable, "compositeDisposable", subscription);
    }
}
