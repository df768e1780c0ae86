/*
 * Loads the transactions of one BCH block page by page. The first load fetches a price map, the
 * best block, the block for hash and a block count in parallel and zips them into a
 * BchBlockDetail. It stamps price, symbol and confirmations onto the block, then requests the
 * first 15 transaction ids; later loads request further slices of the same id list. txIds, amount,
 * symbol, confirmations and loadedCount are written by h and read by e and f, so f finds ids only
 * after h has succeeded. A failure stores a completion action that repeats the failed call.
 */
package app.transactions.paging2;

import app.paging.BasePagingSource;
import app.paging.NetworkState;
import app.network.api2.BlockchainApi;
import app.data.livedata.DataSource;
import app.transactions.btc.BtcTransactionDataSource.TopBlockView;
import app.explorer.state.ViewState;

import com.blockchain.android.model.DataBase;
import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.model.blockchain.btc.BtcBestBlockResponse;
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;
import com.blockchain.explorer.R;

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
import m1.w.j;

import p1.a.p.b.h;

public final class TransactionPageDataSource extends BasePagingSource {


    public TransactionPageDataSource(BlockchainApi api, p1.a.p.c.a compositeDisposable, String hash, String currency, ViewState dataCache) {
        super(compositeDisposable);
        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        k.e(hash, "hash");
        k.e(currency, "currency");
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.hash = hash;
        this.currency = currency;
        this.dataCache = dataCache;
        txIds = new ArrayList<>();
        // With txIds empty until h succeeds, any non-negative key meets the guard in f, so no page
        // is requested too early.
        symbol = "$";
    }
    public int loadedCount;
    public double amount;
    public int confirmations;
    public final BlockchainApi api;
    public final p1.a.p.c.a compositeDisposable;
    public final String hash;
    public final String currency;
    public final ViewState dataCache;
    public List<String> txIds;
    public String symbol;

    @Override
    public Object e(Object item) {
        k.e(item, "item");
        return loadedCount;
    }

    @Override
    public void h(j.c params, final j.b callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        super.h(params, callback);
        // A fresh list per call, filled by the stages below and delivered whole by
        // LoadInitialSuccess, so a retry starts from empty.
        final List<Object> items = new ArrayList<>();

        h tickerObservable =
            api.getMapFromUrl("https://blockchain.info/ticker?base=BCH");
        h bestBlockObservable = api.getBestBlock();
        h blockObservable = api.getBlock(hash);
        h blockCountObservable = api.getValueFromUrl("https://rest.alrozo.com/v2/blockchain/getBlockCount");
        // h.i joins the four requests into one BchBlockDetail through BlockDetailZipper.
        h disposable = h.i(tickerObservable, bestBlockObservable, blockObservable, blockCountObservable, new BlockDetailZipper(BchBlockDetailFactory.INSTANCE))
            .b(0, TimeUnit.MILLISECONDS)
            .e((p1.a.p.e.g) value -> {
                BchBlockDetail bchBlockDetail = (BchBlockDetail) value;
                DataBase dataBase = bchBlockDetail.dataBases.get(currency);
                // Without a price entry for currency this stage returns p1.a.p.f.e.c.e.a instead
                // of a transaction request, so items stays empty and txIds keeps its old contents.
                if (null == dataBase) return p1.a.p.f.e.c.e.a;
                // A new list per run keeps a retried load from adding the same ids twice.
                txIds = new ArrayList<>();
                amount = dataBase.getLast();
                DataBase dataBase2 = bchBlockDetail.dataBases.get(currency);
                // The symbol falls back to "$" when the entry has none; t.i0 then derives the
                // stored symbol from currency and that value.
                String mSymbol = "$";
                if (dataBase2 != null && dataBase2.getSymbol() != null) {
                    mSymbol = dataBase2.getSymbol();
                }
                symbol = t.i0(currency, mSymbol);
                List<String> tx = bchBlockDetail.block.getTx();
                if (tx != null) {
                    txIds.addAll(tx);
                }
                // first page of ids as one comma-separated string
                String txId = ((txIds.size() > 15) ? txIds.subList(0, 15) : txIds).toString()
                    .replace("[", "")
                    .replace("]", "")
                    .replace(" ", "");
                // loadedCount is 15 even when the block has fewer ids. With 8 ids, one request
                // covers all 8, and the next f call sees 15 ≥ 8 and stops.
                loadedCount = 15;
                Number height = bchBlockDetail.block.getHeight();
                // Confirmations count the block itself: best height 800010 and block height 800000
                // give 800010 − 800000 + 1 = 11. A missing height on either side gives 0.
                Integer confirm = height != null && bchBlockDetail.bestBlock.getHeight() != null ? (int) bchBlockDetail.bestBlock.getHeight().longValue() - height.intValue() + 1 : null;
                confirmations = confirm != null ? confirm : 0;
                bchBlockDetail.block.setConfirmation(confirmations);
                // The block is flagged as mining only when its height equals the fetched block
                // count.
                bchBlockDetail.block.setMining(bchBlockDetail.block.getHeight() != null && bchBlockDetail.blockCount == bchBlockDetail.block.getHeight());
                bchBlockDetail.block.setBlockCount(bchBlockDetail.blockCount);
                bchBlockDetail.block.setSymbol(symbol);
                bchBlockDetail.block.setAmount(amount);
                bchBlockDetail.block.setType(CryptoCurrency.BCH.getNetworkTicker());
                // Items go in display order: the header view, then an ad row only when dataCache
                // is ViewState.Loaded, then the block and the tab title id. The transactions are
                // added in the next stage. The title id is an Integer, the type handled by
                // TransactionDiffCallback's Integer branch.
                items.add(new TopBlockView(bchBlockDetail.block));
                if (null != dataCache) {
                    if (dataCache instanceof ViewState.Loaded) {
                        items.add(new DataSource.AdsItemView(((ViewState.Loaded) dataCache).view));
                    }
                }
                items.add(bchBlockDetail.block);
                items.add(R.string.tab_transactions);
                return api.getTransactions(txId);
            })
            .f((p1.a.p.e.g) value -> {
                List transactionsResponses = (List) value;
                // Each response gets the same price, confirmations, symbol and BCH ticker that f
                // stamps on later pages.
                for (Iterator iterator = ((i0.u.k) i0.u.g.e(transactionsResponses)).iterator(); iterator.hasNext(); ) {
                    TransactionsResponse it = (TransactionsResponse) iterator.next();
                    it.setAmount(amount);
                    it.setConfirmation(confirmations);
                    it.setSymbol(symbol);
                    it.setType(CryptoCurrency.BCH.getNetworkTicker());
                }
                // The boolean from addAll is only a signal; LoadInitialSuccess ignores it and
                // delivers items.
                return items.addAll(transactionsResponses);
            });
        h scheduled = t.f(disposable);
        // The chain from t.f goes to p1.a.p.g.a.b with LoadInitialError and LoadInitialSuccess as
        // handlers. The result is passed with compositeDisposable to d.c.b.a.a.j0.
        p1.a.p.c.b disposable2 = p1.a.p.g.a.b(scheduled, getLoadInitialError(params, callback), null, getLoadInitialSuccess(callback, items), 2);
        d.c.b.a.a.j0(disposable2, "$this$addTo", compositeDisposable, "compositeDisposable", disposable2);

    }

    private Function1 getLoadInitialSuccess(j.b callback, List<Object> items) {
        return new LoadInitialSuccess(callback, items);
    }

    private Function1 getLoadInitialError(j.c params, j.b callback) {
        return new LoadInitialError(params, callback);
    }

    /**
     * Success handler for h: clears any pending retry, marks success and passes the assembled
     * items to callback.
     */
    final class LoadInitialSuccess extends m implements Function1 {
        private final j.b callback;
        private final List<Object> items;

        LoadInitialSuccess(j.b callback, List<Object> items) {
            super(1);
            this.callback = callback;
            this.items = items;
        }

        @Override
        public Object f(Object value) {
            Boolean it = (Boolean) value;
            setCompletionAction(null);
            setSuccessState();
            callback.a(items);
            return s.a;
        }
    }

    /**
     * Failure handler for h: records the error message as the failed state. It stores a
     * LoadAfterRetryAction, which uses outer, params and callback to call h again unchanged.
     */
    final class LoadInitialError extends m implements Function1 {
        final TransactionPageDataSource outer;
        final j.c params;
        final j.b callback;

        LoadInitialError(j.c params, j.b callback) {
            super(1);
            this.outer = TransactionPageDataSource.this;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object f(Object value) {
            Throwable it = (Throwable) value;
            k.e(it, "it");
            setFailedState(it.getMessage());
            setCompletionAction(new LoadAfterRetryAction(this));
            return s.a;

        }
    }

    @Override
    public void f(final j.d_2 params, final j.a callback) {
        k.e(params, "params");
        k.e(callback, "callback");

        // When N reaches the id count, nothing is requested and callback is not called. A last
        // page shorter than N ends at the final id, so with 40 ids and N = 30 it holds ids 30 to 39.
        if (((Number) params.a).intValue() >= txIds.size()) {
            return;
        }
        // RUNNING is set only after the guard, so a call past the end leaves networkState
        // unchanged.
        networkState.n(NetworkState.RUNNING);
        String result = txIds.subList(((Number) params.a).intValue(), Math.min(((Number) params.a).intValue() * 2, txIds.size())).toString();
        String txId = result.replace("[", "")
            .replace("]", "")
            .replace(" ", "");
        h disposable = api.getTransactions(txId)
            .f((p1.a.p.e.g) value -> {
                List transactionsResponses = (List) value;
                // Set to twice the key even for a short last page. With 40 ids and key 30 this
                // gives 60, so the next call stops at the guard.
                loadedCount = (((Number) params.a).intValue() * 2);
                List<TransactionsResponse> list = new ArrayList<>();
                for (Iterator iterator = ((i0.u.k) i0.u.g.e(transactionsResponses)).iterator(); iterator.hasNext(); ) {
                    TransactionsResponse it = (TransactionsResponse) iterator.next();
                    it.setAmount(amount);
                    it.setSymbol(symbol);
                    it.setConfirmation(confirmations);
                    it.setType(CryptoCurrency.BCH.getNetworkTicker());
                }
                list.addAll(transactionsResponses);
                return list;
            });
        h scheduled = t.f(disposable);

        p1.a.p.c.b disposable2 = p1.a.p.g.a.b(scheduled, getLoadAfterError(params, callback), null, getLoadAfterSuccess(callback), 2);
        d.c.b.a.a.j0(disposable2, "$this$addTo", compositeDisposable, "compositeDisposable", disposable2);
    }

    private Function1 getLoadAfterSuccess(j.a callback) {
        return new LoadAfterSuccess(callback);
    }

    private Function1 getLoadAfterError(j.d_2 params, j.a callback) {
        return new LoadAfterError(params, callback);
    }

    /**
     * Success handler for f: clears the retry action, sets networkState to SUCCESS and hands the
     * page list to callback.
     */
    final class LoadAfterSuccess extends m implements Function1 {
        private final j.a callback;

        LoadAfterSuccess(j.a callback) {
            super(1);
            this.callback = callback;
        }

        @Override
        public Object f(Object value) {
            List<Object> it = (List) value;
            setCompletionAction(null);
            networkState.n(NetworkState.SUCCESS);
            callback.a(it);
            return s.a;

        }
    }

    /**
     * Failure handler for f: passes the error, NetworkState.Companion and networkState to
     * d.c.b.a.a.q0. It then stores a LoadInitialRetryAction that calls f again with the same
     * params and callback.
     */
    final class LoadAfterError extends m implements Function1 {
        final TransactionPageDataSource outer;
        final j.d_2 params;
        final j.a callback;

        LoadAfterError(j.d_2 params, j.a callback) {
            super(1);
            this.outer = TransactionPageDataSource.this;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object f(Object value) {
            Throwable it = (Throwable) value;
            k.e(it, "it");
            d.c.b.a.a.q0(it, NetworkState.Companion, networkState);
            setCompletionAction(new LoadInitialRetryAction(this));
            return s.a;

        }
    }

    /**
     * Holder for the four zipped results; equals compares all four fields, and toString labels
     * them with the constructor parameter names.
     */
    public static final class BchBlockDetail {

        /**
         * Keyed by currency code; h reads the price and symbol for currency from this map.
         */
        public final HashMap<String, DataBase> dataBases;

        public final BtcBestBlockResponse bestBlock;

        public final BtcBlocksResponse block;

        public final int blockCount;

        public BchBlockDetail(
            HashMap<String, DataBase> base,
            BtcBestBlockResponse blockBest,
            BtcBlocksResponse block,
            int blockCount) {

            this.dataBases = base;
            this.bestBlock = blockBest;
            this.block = block;
            this.blockCount = blockCount;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof BchBlockDetail) {
                    BchBlockDetail other = (BchBlockDetail)o;
                    if (k.a(this.dataBases, other.dataBases) && k.a(this.bestBlock, other.bestBlock) && k.a(this.block, other.block) && this.blockCount == other.blockCount) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Computes ((h(bases)·31 + h(best))·31 + h(block))·31 + blockCount, with null fields
         * counted as 0, so details that are equal hash alike.
         */
        public int hashCode() {
            HashMap<String, DataBase> bases = this.dataBases;
            int blockHash = 0;
            int result = (bases != null ? bases.hashCode() : 0) * 31;
            BtcBestBlockResponse best = this.bestBlock;
            result = (result + (best != null ? best.hashCode() : 0)) * 31;
            BtcBlocksResponse currentBlock = this.block;
            if (currentBlock != null) {
                blockHash = currentBlock.hashCode();
            }

            result = (result + blockHash) * 31;
            return Integer.hashCode(this.blockCount) + result;
        }

        public String toString() {
            StringBuilder builder = d.c.b.a.a.Q("BchBlockDetail(base=");
            builder.append(this.dataBases);
            builder.append(", blockBest=");
            builder.append(this.bestBlock);
            builder.append(", block=");
            builder.append(this.block);
            builder.append(", countBlock=");
            builder = builder.append(this.blockCount);
            builder.append(")");
            return builder.toString();
        }
    }
}
