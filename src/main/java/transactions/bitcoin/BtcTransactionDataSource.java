/*
 * Pages bitcoin transactions by index into a kept id list: the initial load h zips a price map
 * with an id list from getMempool, stores both, and requests details for the first 15 ids, while
 * each later load f requests the next 15 ids starting at its key. State is shared across calls:
 * txIds and lastPrice are set only inside h, offset is set by h and by each successful f, and e
 * returns offset as the next key. So f depends on h having filled txIds; before that, f returns an
 * empty page for any non-negative key. Failures store a retry action through setCompletionAction,
 * and successes clear it.
 */
package transactions.bitcoin;

import com.blockchain.android.model.DataBase;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;

import app.outline.Outlines;
import app.market.socket.BlockchainExplorerApi;
import app.paging.BasePagingSource;
import app.paging.NetworkState;
import app.data.livedata.DataSource;
import app.explorer.state.ViewState;

import i0.d0.g;
import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import m1.e0.t;

import p1.a.p.b.h;

public final class BtcTransactionDataSource extends BasePagingSource {
    public final BlockchainExplorerApi api;

    /**
     * Key used to pick this source's price out of the fetched map; if the map has no entry for it,
     * the price becomes 0.0.
     */
    public final String currency;
    /**
     * When this is ViewState.Loaded, its view goes in as an ad item ahead of the first transaction
     * of the initial page; any other value, null included, adds nothing.
     */
    public final ViewState txFilter;

    public BtcTransactionDataSource(BlockchainExplorerApi api, p1.a.p.c.a compositeDisposable, String currency, ViewState txFilter) {
        super(compositeDisposable);
        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        k.e(currency, "currency");
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.currency = currency;
        this.txFilter = txFilter;
        // Starts empty and is filled only when an initial load receives a non-empty id list.
        txIds = new ArrayList<>();
    }

    @Override
    public Object e(Object item) {
        k.e((DataSource) item, "item");
        return offset;
    }

    @Override
    public void f(m1.w.j.d_2 params, m1.w.j.a callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        // A key of n loads up to 15 ids starting at n. With no ids left it returns an empty page.
        int key = ((Number)params.a).intValue();
        // Example: with 40 ids and key 30, end is 40 and the ten ids 30 to 39 are requested; with
        // key 45, end is still 40, so the empty branch below returns.
        int end = Math.min(key + 15, txIds.size());
        if (key >= end) {
            callback.a(new ArrayList());
            return;
        }
        // RUNNING is handed to networkState only after the empty check, so an empty page leaves
        // the network state as it was.
        networkState.n(NetworkState.RUNNING);

        // List.toString renders the ids as bracketed, comma-and-space separated text, which the
        // three g.z calls below turn into the ids argument for getTransactions.
        String ids = txIds.subList(key, end).toString();
        ids  = g.z(ids, "[", "", false, 4);
        ids  = g.z(ids, "]", "", false, 4);
        ids  = g.z(ids, " ", "", false, 4);

        // Success goes to the consumer below and failure to a LoadAfterErrorConsumer that keeps
        // these params and callback for a retry.
        p1.a.p.c.b disposable = t.f(api.getTransactions(ids)).g(new p1.a.p.e.d_2() {
            @Override
            public void accept(Object o) {
                List it = (List) o;
                // Offset moves only on success, to the end of the ids just loaded.
                offset = end;
                networkState.n(NetworkState.SUCCESS);
                // A successful page drops any retry action left by an earlier failure.
                setCompletionAction(null);
                List list = new ArrayList();
                k.d(it, "it");

                for (Iterator iterator = ((i0.u.k) i0.u.g.e(it)).iterator(); iterator.hasNext();) {
                    TransactionsResponse item = (TransactionsResponse) iterator.next();
                    // Each response is given the price kept by the last initial load, 0.0 if none
                    // was found.
                    item.setAmount(lastPrice);
                    list.add(new DataSource.TransactionItem(item));
                }

                callback.a(list);
            }
        }, new LoadAfterErrorConsumer(this, params, callback), p1.a.p.f.b.a.c);
        k.d(disposable, "api.getTransactions(txId\u2026         }\n            })");
        // The subscription is added to the shared container along with those of other loads.
        Outlines.addDisposable(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);

    }

    @Override
    public void h(m1.w.j.c params, m1.w.j.b callback) {
        k.e(params, "params");
        k.e(callback, "callback");

        // The base class step runs first, before the price and id requests are built.
        super.h(params, callback);
        final h currencySymbol = api.fetchDataBaseMap("https://blockchain.info/ticker?base=BTC");

        // Both the price map and the id list must arrive before a ZipTx pairs them for the step
        // below.
        h zipObservable = h.k(currencySymbol, api.getMempool(), new ZipTxBiFunction(ZipTxFactory.INSTANCE))
                .e(new p1.a.p.e.g() {
                    @Override
                    public Object a(Object o) {
                        ZipTx zipTx = (ZipTx) o;

                        h txSymbolObservable;
                        // With no ids, txIds, lastPrice and offset keep their previous values and
                        // getTransactions is not called.
                        if (zipTx.txIds.isEmpty()){
                            txSymbolObservable = p1.a.p.f.e.c.e.a;

                        }else {
                            DataBase result = zipTx.baseByCurrency.get(currency);
                            // A currency missing from the map gives a price of 0.0.
                            lastPrice = result != null ? result.getLast() : 0.0;

                            // Replaces the ids, so a repeated initial load does not add them again.
                            txIds.clear();
                            txIds.addAll(zipTx.txIds);

                            // Takes up to 15 ids.
                            int first = Math.min(15, txIds.size());
                            // Example: 40 ids give first = 15, so ids 0 to 14 are sent and the
                            // next page's key of 15 continues at the sixteenth id; 8 ids give
                            // first = 8 and all of them are sent.
                            String ids = txIds.subList(0, first).toString();
                            ids = g.z(ids, "[", "", false, 4);
                            ids = g.z(ids, "]", "", false, 4);
                            ids = g.z(ids, " ", "", false, 4);

                            // Matches the ids just requested, so the first later page starts after
                            // them.
                            offset= first;

                            txSymbolObservable = api.getTransactions(ids);
                        }

                        return txSymbolObservable;
                    }
                }).b(0, TimeUnit.MILLISECONDS).f(new p1.a.p.e.g() {
                    @Override
                    public Object a(Object o) {
                        List items = (List) o;

                        List list = new ArrayList();

                        // The ad view is added once, just before the first transaction; an empty
                        // response adds no ad because the loop body never runs.
                        if (txFilter instanceof ViewState.Loaded) {
                            k.d(items, "it");
                            int count = 0;

                            // count only tells the first iteration apart, so the ad is inserted
                            // exactly once per initial page.
                            for (Iterator iterator = ((i0.u.k) i0.u.g.e(items)).iterator(); iterator.hasNext(); ++count) {
                                TransactionsResponse item = (TransactionsResponse) iterator.next();

                                if (count == 0) {
                                    list.add(new DataSource.AdsItemView(((ViewState.Loaded) txFilter).view));
                                }

                                item.setAmount(lastPrice);
                                list.add(new DataSource.TransactionItem(item));
                            }

                        } else {
                            // Without a Loaded filter the page holds transaction items only.
                            k.d(items, "it");
                            for (Iterator iterator = ((i0.u.k) i0.u.g.e(items)).iterator(); iterator.hasNext();) {
                                TransactionsResponse item = (TransactionsResponse) iterator.next();
                                item.setAmount(lastPrice);
                                list.add(new DataSource.TransactionItem(item));
                            }
                        }

                        return list;
                    }
                });

        k.d(zipObservable, "Observable.zip(\n        \u2026return@map list\n        }");
        h observable = t.f(zipObservable);

        // Defined inside h so it reads this call's callback; on success it sets the success state,
        // clears any retry action and passes the whole list on.
        final class LoadInitialSuccess extends m implements Function1 {
            public LoadInitialSuccess() {
                super(1);
            }

            @Override
            public Object f(Object o) {
                List it = (List) o;
                setSuccessState();
                setCompletionAction(null);
                k.d(it, "it");
                callback.a(it);
                return s.a;
            }
        }

        LoadInitialSuccess loadSuccessCallback = new LoadInitialSuccess();

        // Keeps this call's params and callback so a failed first load can be replayed by
        // BtcRetryErrorAction.
        LoadInitialErrorFunction loadErrorCallback = new LoadInitialErrorFunction(this, params, callback);

        // The stream is subscribed with loadErrorCallback for errors and loadSuccessCallback for
        // the resulting list.
        p1.a.p.c.b disposable = p1.a.p.g.a.b(observable, loadErrorCallback, null, loadSuccessCallback, 2);

        Outlines.addDisposable(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
    }

    /** Reports a failed page load and keeps what is needed to retry it. */
    public static final class LoadAfterErrorConsumer implements p1.a.p.e.d_2 {
        /**
         * Kept with params and callback so BtcRetryLoadAction can call f again for the same page.
         */
        public final BtcTransactionDataSource dataSource;
        public final m1.w.j.d_2 params;
        public final m1.w.j.a callback;

        public LoadAfterErrorConsumer(BtcTransactionDataSource dataSource, m1.w.j.d_2 params, m1.w.j.a callback) {
            this.dataSource = dataSource;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public void accept(Object o) {
            Throwable error = (Throwable) o;
            // The error goes to networkState first, then a retry action that replays f with the
            // stored arguments is registered.
            Outlines.postError(error, NetworkState.Companion, dataSource.networkState);
            dataSource.setCompletionAction(new BtcRetryLoadAction(this));
        }
    }

    /** Reports a failed initial load and keeps what is needed to retry it. */
    public static final class LoadInitialErrorFunction extends m implements Function1 {
        /**
         * Kept with params and callback so BtcRetryErrorAction can call h again with the same
         * arguments.
         */
        public final BtcTransactionDataSource dataSource;
        public final m1.w.j.c params;
        public final m1.w.j.b callback;

        public LoadInitialErrorFunction(BtcTransactionDataSource dataSource, m1.w.j.c params, m1.w.j.b callback) {
            super(1);
            this.dataSource = dataSource;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            Throwable error = (Throwable) o;
            k.e(error, "it");
            // Unlike the page error path, this reports the failure through setFailedState with the
            // message, which Throwable may leave null.
            dataSource.setFailedState(error.getMessage());
            dataSource.setCompletionAction(new BtcRetryErrorAction(this));
            return s.a;
        }
    }

    /**
     * Pair produced by zipping the price map with the id list; h looks up baseByCurrency by
     * currency and copies txIds into the source's own list.
     */
    public static final class ZipTx {
        public final HashMap<String, DataBase> baseByCurrency;
        public final List<String> txIds;

        @Override
        public boolean equals(Object other) {
            // The same instance is equal at once; otherwise the other object must be a ZipTx whose
            // two fields both pass k.a.
            if (this != other) {
                if (other instanceof BtcTransactionDataSource.ZipTx) {
                    BtcTransactionDataSource.ZipTx that = (ZipTx)other;
                    if (k.a(this.baseByCurrency, that.baseByCurrency) && k.a(this.txIds, that.txIds)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            HashMap<String, DataBase> base = this.baseByCurrency;
            // Combines the two field hashes as map hash * 31 + list hash, with a null field
            // counting as 0.
            int result = ( base != null ? base.hashCode() : 0) * 31;
            List<String> list = this.txIds;
            return result + ( list != null ? list.hashCode() : 0);
        }

        @Override
        public String toString() {
            return Outlines.appendAndClose(Outlines.builderOf("ZipTx(base=").append(this.baseByCurrency).append(", list="), this.txIds, ")");
        }

        public ZipTx(HashMap<String, DataBase> base, List<String> list) {
            k.e(base, "base");
            k.e(list, "list");
            baseByCurrency = base;
            txIds = list;
        }
    }

    /**
     * The same container is passed to the base class; each load adds its subscription here.
     */
    public final p1.a.p.c.a compositeDisposable;
    /**
     * Start index of the next page; at most 15 after the initial load.
     */
    public int offset;
    /**
     * Set only by the initial load from the price map; 0.0 by default or when the currency is
     * missing.
     */
    public double lastPrice ;
    /**
     * Replaced as a whole by each initial load that receives ids; f reads slices of it by index.
     */
    public List<String> txIds;
}
