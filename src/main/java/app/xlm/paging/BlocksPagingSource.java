/*
 * Loads pages of XLM blocks for a paged list and turns each response into BlockListItem rows. h
 * runs the first load, f loads each following page keyed by params.a, and g does nothing, so
 * paging only goes forward. Both loads share pagingToken: every mapped response overwrites it, and
 * f starts a request only while it is non-empty. Results go to the nested handlers, which set
 * networkState (and initialState for h), pass the rows to the callback and clear the retry. On
 * failure they publish the error and store an action in disposable that repeats the same load.
 */
package app.xlm.paging;

import app.explorer.state.ViewState;
import app.market.socket.XlmApi;
import app.paging.NetworkState;

import com.blockchain.android.model.xlm.Embedded;
import com.blockchain.android.model.xlm.RecordsItem;
import com.blockchain.android.model.xlm.XLMBlocksResponse;

import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import m1.e0.t;
import m1.r.g0;
import m1.w.j;

public final class BlocksPagingSource extends j {
    /**
     * initialState tracks only the first load from h; networkState tracks every load.
     */
    public final g0<NetworkState> initialState;
    public final g0<NetworkState> networkState;
    /**
     * Starts empty, so f does nothing until a mapped response has set a token; it is reset to
     * empty when a response yields none.
     */
    public String pagingToken;
    /**
     * Holds the retry for the latest failed load, or null after a success.
     */
    public p1.a.p.b.b disposable;
    public final XlmApi api;
    public final p1.a.p.c.a compositeDisposable;
    /**
     * May be null; only a ViewState.Loaded value adds an ad row, and only to the first page.
     */
    public final ViewState nativeAdsManager;

    public BlocksPagingSource(XlmApi xlmApi, p1.a.p.c.a compositeDisposable, ViewState nativeAdsManager) {
        this.api = xlmApi;
        this.compositeDisposable = compositeDisposable;
        this.nativeAdsManager = nativeAdsManager;
        this.pagingToken = "";
        g0<NetworkState> state = new g0<>();
        this.networkState = state;
        this.initialState = new g0<>();
    }

    // Keeps the given action as a completable so a failed load can be run again; null clears it.
    public static final void setDisposable(BlocksPagingSource source, p1.a.p.e.a action) {
        if (action == null) {
            source.disposable = null;
        } else {
            source.disposable = new p1.a.p.f.e.a.a(action);
        }
    }

    @Override // m1.w.j
    public Object e(Object obj) {
        BlockListItem blockListItem = (BlockListItem) obj;
        k.e(blockListItem, "item");
        // Every item maps to the current pagingToken whatever item is given, so the key reflects
        // the latest loaded response.
        return this.pagingToken;
    }

    @Override // m1.w.j
    public void f(j.d_2 params, j.a callback) {
        String str = "params";
        k.e(params, str);
        k.e(callback, "callback");
        // An empty token means the last response gave no usable record token, so no further page
        // is requested and callback is not called.
        if (!k.a(this.pagingToken, "")) {
            this.networkState.n(NetworkState.RUNNING);
            p1.a.p.b.h blocks = t.Z(this.api, null, (String) params.a, 15, 1, null).f(new p1.a.p.e.g() {
                @Override
                public Object a(Object o) {
                    XLMBlocksResponse response = (XLMBlocksResponse) o;
                    List<BlockListItem> list = new ArrayList<>();
                    Embedded embedded = response.getEmbedded();
                    List<RecordsItem> records;
                    RecordsItem item;
                    String token;
                    // The token comes from the record that i0.u.g.F picks; a null embedded, record
                    // list, picked record or token each falls back to empty, which stops later f
                    // calls.
                    if (embedded == null || (records = embedded.getRecords()) == null || (item = i0.u.g.F(records)) == null
                            || (token = item.getPagingToken()) == null) {
                        token = "";
                    }
                    BlocksPagingSource.this.pagingToken = token;
                    Embedded responseEmbedded = response.getEmbedded();
                    if (responseEmbedded != null) {
                        List<RecordsItem> blockRecords = responseEmbedded.getRecords();
                        if (blockRecords != null) {
                            // Pages after the first never get an ad row; each record becomes one
                            // Items row in response order.
                            for (RecordsItem record : blockRecords) {
                                list.add(new BlockListItem.Items(record));
                            }
                        }
                    }
                    return list;
                }
            }).c();
            k.d(blocks, "api.getListBlock(limit =…  .distinctUntilChanged()");
            // Errors go to AfterLoadError and results to AfterLoadSuccess; params and callback are
            // captured so a retry can repeat this exact request.
            p1.a.p.c.b subscription = p1.a.p.g.a.b(t.f(blocks), new AfterLoadError(this, params, callback), null,
                    new AfterLoadSuccess(this, callback), 2);
            d.c.b.a.a.j0(subscription, "$this$addTo", this.compositeDisposable, "compositeDisposable", subscription);
        }
    }

    @Override // m1.w.j
    public void g(j.d_2 params, j.a callback) {
        k.e(params, "params");
        k.e(callback, "callback");
    }

    @Override // m1.w.j
    public void h(j.c params, j.b callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        // Both states go to RUNNING before the request, because this first load also drives
        // initialState.
        this.networkState.n(NetworkState.RUNNING);
        this.initialState.n(NetworkState.RUNNING);
        p1.a.p.b.h blocks = t.Z(this.api, null, null, 15, 3, null).f(new p1.a.p.e.g() {
            @Override
            public Object a(Object o) {
                XLMBlocksResponse response = (XLMBlocksResponse) o;
                List<BlockListItem> list = new ArrayList<>();
                Embedded embedded = response.getEmbedded();
                List<RecordsItem> records;
                RecordsItem item;
                String token;
                if (embedded == null || (records = embedded.getRecords()) == null || (item = i0.u.g.F(records)) == null
                        || (token = item.getPagingToken()) == null) {
                    token = "";
                }
                // Set before the rows are built, so the key reported by e already points at this
                // response when the success callback runs.
                BlocksPagingSource.this.pagingToken = token;
                ViewState adsState = BlocksPagingSource.this.nativeAdsManager;
                // Example: with a loaded ad and 15 records the list has 16 rows, with the ad at
                // position 0; with no records it stays empty and the ad is left out.
                if (adsState != null && adsState instanceof ViewState.Loaded) {
                    Embedded responseEmbedded = response.getEmbedded();
                    if (responseEmbedded != null) {
                        List<RecordsItem> blockRecords = responseEmbedded.getRecords();
                        if (blockRecords != null) {
                            i0.c0.h sequence = i0.u.g.e(blockRecords);
                            int index = 0;
                            for (Iterator iterator = ((i0.u.k) sequence).iterator(); iterator.hasNext();) {
                                Object next = iterator.next();
                                int nextIndex = index + 1;
                                // index counts up from 0, so it turns negative only after passing
                                // Integer.MAX_VALUE, which ends in i0.u.g.b0 and a
                                // NullPointerException from throw null.
                                if (index < 0) {
                                    i0.u.g.b0();
                                    throw null;
                                }
                                RecordsItem record = (RecordsItem) next;
                                // The ad goes in front of the first block
                                if (index == 0) {
                                    list.add(new BlockListItem.AdsItemView(
                                            ((ViewState.Loaded) BlocksPagingSource.this.nativeAdsManager).view));
                                }
                                list.add(new BlockListItem.Items(record));
                                index = nextIndex;
                            }
                        }
                    }
                } else {
                    // Without a loaded ad state the rows are the records alone, one Items row
                    // each.
                    Embedded responseEmbedded = response.getEmbedded();
                    if (responseEmbedded != null) {
                        List<RecordsItem> blockRecords = responseEmbedded.getRecords();
                        if (blockRecords != null) {
                            for (RecordsItem record : blockRecords) {
                                list.add(new BlockListItem.Items(record));
                            }
                        }
                    }
                }
                return list;
            }
        }).c();
        k.d(blocks, "api.getListBlock(limit =…  .distinctUntilChanged()");
        // Failure goes to InitialLoadError and success to InitialLoadSuccess, each holding this
        // source and the callback.
        p1.a.p.c.b subscription = p1.a.p.g.a.b(t.f(blocks), new InitialLoadError(this, params, callback), null,
                new InitialLoadSuccess(this, callback), 2);
        p1.a.p.c.a disposables = this.compositeDisposable;
        d.c.b.a.a.j0(subscription, "$this$addTo", disposables, "compositeDisposable", subscription);
    }

    /**
     * Success path of f: marks networkState LOADED before handing the rows to the callback, then
     * drops any stored retry.
     */
    public static final class AfterLoadSuccess extends m implements Function1 {
        final BlocksPagingSource source;
        final j.a callback;

        AfterLoadSuccess(BlocksPagingSource source, j.a callback) {
            super(1);
            this.source = source;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            List list = (List) o;
            source.networkState.n(NetworkState.LOADED);
            j.a loadCallback = callback;
            k.d(list, "it");
            loadCallback.a(list);
            setDisposable(source, null);
            return s.a;
        }
    }

    /**
     * Failure path of f: publishes the error on networkState through d.c.b.a.a.q0 and stores a
     * LoadAfterAction that calls f again with the saved params and callback.
     */
    public static final class AfterLoadError extends m implements Function1 {
        final BlocksPagingSource source;
        /**
         * Not read here; kept so that LoadAfterAction can rerun the same page.
         */
        final j.d_2 params;
        final j.a callback;

        AfterLoadError(BlocksPagingSource source, j.d_2 params, j.a callback) {
            super(1);
            this.source = source;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            Throwable error = (Throwable) o;
            k.e(error, "it");
            d.c.b.a.a.q0(error, NetworkState.Companion, source.networkState);
            setDisposable(source, new LoadAfterAction(this));
            return s.a;
        }
    }

    /**
     * Success path of h: both states become LOADED, the rows go to the j.b callback (which is
     * assignable to j.a), and the retry is cleared.
     */
    public static final class InitialLoadSuccess extends m implements Function1 {
        final BlocksPagingSource source;
        final j.b callback;

        InitialLoadSuccess(BlocksPagingSource source, j.b callback) {
            super(1);
            this.source = source;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            List list = (List) o;
            NetworkState loaded = NetworkState.LOADED;
            source.networkState.n(loaded);
            source.initialState.n(loaded);
            j.a loadCallback = callback;
            k.d(list, "it");
            loadCallback.a(list);
            setDisposable(source, null);
            return s.a;
        }
    }

    /**
     * Failure path of h: the error is published on both networkState and initialState, and a
     * LoadInitialAction that reruns h is stored in disposable.
     */
    public static final class InitialLoadError extends m implements Function1 {
        final BlocksPagingSource source;
        final j.c params;
        final j.b callback;

        InitialLoadError(BlocksPagingSource source, j.c params, j.b callback) {
            super(1);
            this.source = source;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            Throwable error = (Throwable) o;
            k.e(error, "it");
            NetworkState.Companion companion = NetworkState.Companion;
            d.c.b.a.a.q0(error, companion, source.networkState);
            d.c.b.a.a.q0(error, companion, source.initialState);
            setDisposable(source, new LoadInitialAction(this));
            return s.a;
        }
    }
}
