/*
 * Pages through mempool transaction ids. h loads a ticker map from a fixed URL and the mempool id
 * list, and TransactionZipper pairs them into a ZipTx. h stores every id in txIds and the price
 * for currency in lastPrice, then requests the first 15 transactions. f requests later windows of
 * txIds starting at its key. Both set each TransactionsResponse's amount to lastPrice and wrap it
 * in DataSource.Transaction; only h may put an AdsItemView first. txIds, lastPrice and pageOffset
 * are written by h and read by f and e, so until h fills txIds, f returns at its size check.
 */
package app.txlist;

import com.blockchain.android.model.DataBase;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;

import app.network.api2.BlockchainApi;
import app.paging.BasePagingSource;
import app.paging.NetworkState;
import app.data.livedata.DataSource;
import app.outline.Outlines;
import transactions.bitcoin.ZipTx;
import app.explorer.state.ViewState;

import i0.d0.g;
import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import m1.e0.t;
import m1.r.g0;
import m1.w.j;

import p1.a.p.b.h;

public final class TransactionListSource extends BasePagingSource {
    public final BlockchainApi api;
    public final p1.a.p.c.a compositeDisposable;
    public final String currency;
    public final ViewState filter;
    /**
     * Last price from the ticker entry for currency, or 0.0 when the map has no such entry; it is
     * applied to every transaction loaded afterwards.
     */
    public double lastPrice;
    /**
     * h sets this to 15, and each successful f sets it to twice its key.
     */
    public int pageOffset;
    /**
     * Replaced on each non-empty h; f cuts its windows from it.
     */
    public List<String> txIds = new ArrayList();

    /** Failure handler of a following page; retries it through {@link TransactionRetryRunnable}. */
    public static final class OnLoadAfterError implements p1.a.p.e.d_2 {
        public final TransactionListSource source;
        public final j.d_2 params;
        public final j.a callback;

        public OnLoadAfterError(TransactionListSource source, j.d_2 params, j.a callback) {
            this.source = source;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public void accept(Object o) {
            Throwable throwable = (Throwable) o;
            // A failed following page is reported by passing the throwable and networkState to
            // Outlines.postError rather than through setFailedState as in the initial load.
            g0<NetworkState> networkState = this.source.networkState;
            Outlines.postError(throwable, NetworkState.Companion, networkState);
            this.source.setCompletionAction(new TransactionRetryRunnable(this));
        }
    }

    /** Failure handler of the initial load; retries it through {@link TransactionDetailRetryRunnable}. */
    public static final class OnTransactionsError extends m implements Function1 {
        public final TransactionListSource source;
        public final j.c params;
        public final j.b callback;

        public OnTransactionsError(TransactionListSource source, j.c params, j.b callback) {
            super(1);
            this.source = source;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            Throwable throwable = (Throwable) o;
            k.e(throwable, "it");
            // The stored runnable keeps this handler's source, params and callback, so the retry
            // repeats the same initial load.
            this.source.setFailedState(throwable.getMessage());
            this.source.setCompletionAction(new TransactionDetailRetryRunnable(this));
            return s.a;
        }
    }

    @Override
    public Object e(Object obj) {
        k.e(obj, "item");
        // The key is whatever the latest h or f left in pageOffset, regardless of item; right
        // after the first page it is 15.
        return Integer.valueOf(this.pageOffset);
    }

    @Override
    public void h(j.c params, j.b callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        super.h(params, callback);
        // The ticker map and the mempool list are two separate requests; TransactionZipper turns
        // each pair of results into a ZipTx(tickers, mempool).
        h mapFromUrl = this.api.getMapFromUrl("https://blockchain.info/ticker?base=BCH");
        h mempool = this.api.getMempool();
        TransactionPairCombiner combiner = TransactionPairCombiner.instance;
        h transactions = h.k(mapFromUrl, mempool, new TransactionZipper(combiner)).e(new p1.a.p.e.g() {
            @Override
            public Object a(Object o) {
                ZipTx zipTx = (ZipTx) o;
                h firstPage;
                // An empty mempool takes p1.a.p.f.e.c.e.a instead of a request and leaves txIds,
                // lastPrice and pageOffset unchanged.
                if (zipTx.mempool.isEmpty()) {
                    firstPage = p1.a.p.f.e.c.e.a;
                } else {
                    TransactionListSource source = TransactionListSource.this;
                    DataBase base = zipTx.tickers.get(source.currency);
                    // For example, an entry whose getLast is 250.5 makes every transaction below
                    // get setAmount(250.5).
                    source.lastPrice = base != null ? base.getLast() : 0.0;
                    // Clearing first keeps ids from an earlier load out of txIds.
                    TransactionListSource.this.txIds.clear();
                    TransactionListSource.this.txIds.addAll(zipTx.mempool);
                    List<String> ids = TransactionListSource.this.txIds;
                    // Takes the first min(15, size) ids, all 4 when only 4 exist. The sublist's
                    // toString, such as "[a, b]", is passed through g.z with "[", "]" and " " to
                    // build joinedIds.
                    String joinedIds = g.z(g.z(g.z(ids.subList(0, Math.min(15, ids.size())).toString(), "[", "", false, 4), "]", "", false, 4),
                            " ", "", false, 4);
                    TransactionListSource source2 = TransactionListSource.this;
                    // Set to 15 to match the first request, so e reports 15 for the first page's
                    // items.
                    source2.pageOffset = 15;
                    firstPage = source2.api.getTransactions(joinedIds);
                }
                return firstPage;
            }
        }).b(0, TimeUnit.MILLISECONDS).f(new p1.a.p.e.g() {
            @Override
            public Object a(Object o) {
                List list = (List) o;
                ArrayList arrayList = new ArrayList();
                ViewState viewState = TransactionListSource.this.filter;
                // Without a Loaded filter, items map one to one. With one, an AdsItemView holding
                // its view goes before the first transaction only, so an empty list gets no ad
                // row.
                if (viewState == null || !(viewState instanceof ViewState.Loaded)) {
                    k.d(list, "it");
                    for (Iterator it = ((i0.u.k) i0.u.g.e(list)).iterator(); it.hasNext();) {
                        TransactionsResponse transactionsResponse = (TransactionsResponse) it.next();
                        transactionsResponse.setAmount(TransactionListSource.this.lastPrice);
                        arrayList.add(new DataSource.Transaction(transactionsResponse));
                    }
                } else {
                    k.d(list, "it");
                    i0.c0.h sequence = i0.u.g.e(list);
                    int i = 0;
                    for (Iterator it = ((i0.u.k) sequence).iterator(); it.hasNext();) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // i starts at 0 and rises by one per item, so this branch runs only if the
                        // index overflows.
                        if (i < 0) {
                            i0.u.g.b0();
                            throw null;
                        }
                        TransactionsResponse transactionsResponse2 = (TransactionsResponse) next;
                        if (i == 0) {
                            arrayList.add(new DataSource.AdsItemView(((ViewState.Loaded) TransactionListSource.this.filter).view));
                        }
                        transactionsResponse2.setAmount(TransactionListSource.this.lastPrice);
                        arrayList.add(new DataSource.Transaction(transactionsResponse2));
                        i = i2;
                    }
                }
                return arrayList;
            }
        });
        k.d(transactions, "Observable.zip(\n        \u2026return@map list\n        }");
        h scheduled = t.f(transactions);
        final class OnTransactionsLoaded extends m implements Function1 {
            @Override
            public Object f(Object o) {
                List list = (List) o;
                // Sets the success state and clears any stored retry runnable before the list
                // reaches callback.
                TransactionListSource.this.setSuccessState();
                TransactionListSource.this.setCompletionAction(null);
                j.a loadCallback = callback;
                k.d(list, "it");
                loadCallback.a(list);
                return s.a;
            }

            public OnTransactionsLoaded() {
                super(1);
            }
        }
        OnTransactionsLoaded onTransactionsLoaded = new OnTransactionsLoaded();
        // OnTransactionsError captures this call's params and callback so a retry repeats it; the
        // disposable joins the shared compositeDisposable through Outlines.addTo.
        p1.a.p.c.b disposable = p1.a.p.g.a.b(scheduled, new OnTransactionsError(this, params, callback), null, onTransactionsLoaded, 2);
        Outlines.addTo(disposable, "$this$addTo", this.compositeDisposable, "compositeDisposable", disposable);
    }

    @Override
    public void f(j.d_2 params, j.a callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        // Loads only when the key lies inside txIds; the window ends at twice the key or at the end
        // of txIds. Otherwise it returns without calling the callback.
        if (((Number) params.a).intValue() >= this.txIds.size()) {
            return;
        }
        // RUNNING is posted before the request. The success handler posts SUCCESS, and failures go
        // through OnLoadAfterError.
        this.networkState.n(NetworkState.RUNNING);
        // For example, with 40 ids, key 15 requests ids 15 to 29. Key 30 then requests 30 to 39,
        // because the end of 60 is capped at 40.
        String joinedIds = g.z(g.z(g.z(this.txIds.subList(((Number) params.a).intValue(), Math.min(((Number) params.a).intValue() * 2, this.txIds.size())).toString(), "[",
                "", false, 4), "]", "", false, 4), " ", "", false, 4);
        p1.a.p.c.b disposable = t.f(this.api.getTransactions(joinedIds)).g(new p1.a.p.e.d_2() {
            @Override
            public void accept(Object o) {
                List list = (List) o;
                // Twice the key even when the window was cut short: with key 30 and 40 ids this
                // becomes 60, and a call with key 60 stops at the size check.
                TransactionListSource.this.pageOffset = ((Number) params.a).intValue() * 2;
                TransactionListSource.this.networkState.n(NetworkState.SUCCESS);
                TransactionListSource.this.setCompletionAction(null);
                ArrayList arrayList = new ArrayList();
                k.d(list, "it");
                for (Iterator it = ((i0.u.k) i0.u.g.e(list)).iterator(); it.hasNext();) {
                    TransactionsResponse transactionsResponse = (TransactionsResponse) it.next();
                    transactionsResponse.setAmount(TransactionListSource.this.lastPrice);
                    arrayList.add(new DataSource.Transaction(transactionsResponse));
                }
                callback.a(arrayList);
            }
        }, new OnLoadAfterError(this, params, callback), p1.a.p.f.b.a.c);
        k.d(disposable, "api.getTransactions(txId\u2026         }\n            })");
        Outlines.addTo(disposable, "$this$addTo", this.compositeDisposable, "compositeDisposable", disposable);
    }

    /**
     * compositeDisposable goes to super and is also kept here for this source's own disposables;
     * filter may be null.
     */
    public TransactionListSource(BlockchainApi blockchainApi, p1.a.p.c.a compositeDisposable, String currency, ViewState viewState) {
        super(compositeDisposable);
        k.e(blockchainApi, "api");
        k.e(compositeDisposable, "compositeDisposable");
        k.e(currency, "currency");
        this.api = blockchainApi;
        this.compositeDisposable = compositeDisposable;
        this.currency = currency;
        this.filter = viewState;
    }
}
