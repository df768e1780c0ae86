/*
 * Pages ethereum transactions by a page number that the server reports: the initial load h reads
 * the USD entry of a ticker price map, then builds the transaction request through t.W with 1
 * where f passes its page key. Both loads set nextPage to the response's page plus one, and e
 * returns nextPage as the key for any item, so paging follows the server rather than a local
 * count. lastPrice, set only in h, is applied as the amount of each transaction. Failures store a
 * retry action through setCompletionAction, and successes clear it.
 */
package transactions.ethereum;

import com.blockchain.android.model.DataBase;
import com.blockchain.android.model.blockchain.eth.EthTxResponse;
import com.blockchain.android.model.blockchain.eth.TransactionsItem;

import app.outline.Outlines;
import app.network.api2.BlockchainApi2;
import app.paging.BasePagingSource;
import app.paging.NetworkState;
import app.data.livedata.DataSource;
import app.explorer.state.ViewState;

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
import p1.a.p.e.g;

public final class EthTransactionDataSource extends BasePagingSource {
    public final BlockchainApi2 api;
    public final p1.a.p.c.a compositeDisposable;
    /**
     * When this is ViewState.Loaded, its view goes in as an ad item before the first transaction
     * of the initial page only.
     */
    public final ViewState txFilter;

    @Override
    public Object e(Object item) {
        k.e((DataSource) item, "item");
        return nextPage;
    }

    public EthTransactionDataSource( BlockchainApi2 api, p1.a.p.c.a compositeDisposable, ViewState txFilter) {

        super(compositeDisposable);
        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.txFilter = txFilter;
        // Default key before any response, and the value used again whenever a response has no
        // page.
        this.nextPage = 1;
    }

    @Override
    public void f(m1.w.j.d_2 params, m1.w.j.a callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        // Unlike the bitcoin source, RUNNING is set with no empty check first, so every page
        // request passes through this state.
        networkState.n(NetworkState.RUNNING);

        // The page key from params, which e took from nextPage, is the second argument to t.W.
        h txObservable = t.W(api, ((Number)params.a).intValue(), 15, null, 4, null).f(new g() {
            @Override
            public Object a(Object o) {
                EthTxResponse result = (EthTxResponse) o;

                List list = new ArrayList();

                String page = result.getPage();
                // Example: a response with page "3" sets nextPage to 4, and a missing page resets
                // it to 1; a non-numeric page makes Integer.parseInt throw inside this map step,
                // which ends in the error consumer.
                nextPage = page != null ? (Integer.parseInt(page) + 1) : 1;

                List txList = result.getTransactions();
                // A null transaction list gives an empty page that is still reported as a success.
                if (txList != null) {
                    for (Iterator iterator = ((i0.u.k) i0.u.g.e(txList)).iterator(); iterator.hasNext();) {
                        TransactionsItem tx = (TransactionsItem)iterator.next();
                        // Every item gets the price from the last initial load, 0.0 if none was
                        // found.
                        tx.setAmount(lastPrice);
                        list.add(new DataSource.TransactionItem(tx));
                    }

                }

                return list;
            }
        });

        k.d(txObservable, "api.getEthTxUnconfirmed(…return@map list\n        }");
        p1.a.p.c.b disposable = t.f(txObservable).g(new p1.a.p.e.d_2() {
            @Override
            public void accept(Object o) {
                List it = (List) o;
                networkState.n(NetworkState.SUCCESS);
                // A successful page drops any retry action left by an earlier failure.
                setCompletionAction(null);
                k.d(it, "it");
                callback.a(it);
            }
        }, new LoadAfterErrorConsumer(this, params, callback), p1.a.p.f.b.a.c);
        k.d(disposable, "api.getEthTxUnconfirmed(\u2026}\n            }\n        )");
        Outlines.addDisposable(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
    }

    @Override
    public void h(m1.w.j.c params, m1.w.j.b callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        // The base class step runs before the price request is built.
        super.h(params, callback);

        h txObservable = api.getBaseEth("https://blockchain.info/ticker?base=ETH")
                .e(new g() {
                    @Override
                    public Object a(Object o) {
                        HashMap map = (HashMap) o;

                        // The price always comes from the USD entry; a missing entry gives 0.0.
                        DataBase base = (DataBase) map.get("USD");
                        lastPrice = base != null ? base.getLast() : 0.0;

                        // This request is built only after the price map arrives, so lastPrice is
                        // already set when the mapping below reads it.
                        return t.W(api, 1, 15, null, 4, null);
                    }
                }).f(new g() {
                    @Override
                    public Object a(Object o) {
                        EthTxResponse response = (EthTxResponse) o;

                        List transactionsList = response.getTransactions();
                        String page = response.getPage();
                        // Same rule as in f: the response's page plus one, or 1 when the page is
                        // absent.
                        nextPage = page != null ? (Integer.parseInt(page) + 1) : 1;
                        List list = new ArrayList();
                        // The ad view is added once, just before the first transaction.
                        if (txFilter instanceof ViewState.Loaded) {
                            int count = 0;

                            // With a null list, not even the ad is inserted, so the page is empty.
                            if (transactionsList != null) {
                                for (Iterator iterator = ((i0.u.k) i0.u.g.e(transactionsList)).iterator(); iterator.hasNext(); ++count) {
                                    TransactionsItem item = (TransactionsItem) iterator.next();

                                    if (count == 0) {
                                        list.add(new DataSource.AdsItemView(((ViewState.Loaded) txFilter).view));
                                    }

                                    item.setAmount(lastPrice);
                                    list.add(new DataSource.TransactionItem(item));
                                }
                            }

                        } else {

                            if (transactionsList != null) {
                                for (Iterator iterator = ((i0.u.k) i0.u.g.e(transactionsList)).iterator(); iterator.hasNext(); ) {
                                    TransactionsItem item = (TransactionsItem) iterator.next();
                                    item.setAmount(lastPrice);
                                    list.add(new DataSource.TransactionItem(item));
                                }
                            }
                        }

                        return list;
                    }
                }).b(0, TimeUnit.MILLISECONDS);

        k.d(txObservable, "api.getBaseEth(\"https://…e, TimeUnit.MILLISECONDS)");

        h observable = t.f(txObservable);

        // Defined inside h so it reads this call's callback; on success it sets the success state,
        // clears any retry action and passes the list on.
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
        // EthRetryErrorAction.
        LoadInitialErrorFunction loadErrorCallback = new LoadInitialErrorFunction(this, params, callback);

        // The stream is subscribed with loadErrorCallback for errors and loadSuccessCallback for
        // the resulting list.
        p1.a.p.c.b disposable = p1.a.p.g.a.b(observable, loadErrorCallback, null, loadSuccessCallback, 2);

        Outlines.addDisposable(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
    }

    /** Reports a failed page load and keeps what is needed to retry it. */
    public static final class LoadAfterErrorConsumer implements p1.a.p.e.d_2 {
        /**
         * Kept with params and callback so EthRetryLoadAction can call f again for the same page.
         */
        public final EthTransactionDataSource dataSource;
        public final m1.w.j.d_2 params;
        public final m1.w.j.a callback;

        public LoadAfterErrorConsumer(EthTransactionDataSource dataSource, m1.w.j.d_2 params, m1.w.j.a callback) {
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
            dataSource.setCompletionAction(new EthRetryLoadAction(this));
        }
    }

    /** Reports a failed initial load and keeps what is needed to retry it. */
    public static final class LoadInitialErrorFunction extends m implements Function1 {
        public final EthTransactionDataSource dataSource;
        public final m1.w.j.c params;
        public final m1.w.j.b callback;

        public LoadInitialErrorFunction(EthTransactionDataSource dataSource, m1.w.j.c params, m1.w.j.b callback) {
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
            // message, which may be null.
            dataSource.setFailedState(error.getMessage());
            dataSource.setCompletionAction(new EthRetryErrorAction(this));
            return s.a;
        }
    }

    /**
     * Key for the next page, rewritten from each successful response's page field.
     */
    public int nextPage;
    /**
     * Set only by the initial load from the USD entry; 0.0 by default or when that entry is
     * missing.
     */
    public double lastPrice ;

}
