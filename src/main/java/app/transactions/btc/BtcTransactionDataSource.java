/*
 * Pages through the contents of one Bitcoin block, looked up by hash, for a list screen. The
 * initial load (h) combines four requests (a price map, the block count, the difficulty and the
 * block itself), fills in the block's fields, builds the header rows and fetches the first 15
 * transaction ids. Later pages (f) fetch further slices of the stored transactionIds. The fields
 * position, lastPrice, confirmations, symbol and transactionIds are written by h and read by f and
 * e, so h must finish before paging goes further. A failed load installs a retry action that
 * reruns the same load with the same arguments, and a successful load clears it.
 */
package app.transactions.btc;

import com.blockchain.android.model.DataBase;
import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;

import app.data.livedata.DataSource.AdsItemView;
import app.explorer.state.ViewState;
import app.market.socket.BlockchainExplorerApi;
import app.paging.BasePagingSource;
import app.paging.NetworkState;
import app.outline.Outlines;

import i0.d0.g;
import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import m1.e0.t;
import m1.w.j;

import p1.a.p.b.h;

public final class BtcTransactionDataSource extends BasePagingSource {
    /**
     * Index into transactionIds where the next page starts. It is set to 15 after the initial load
     * and to twice the key after each page, and e returns it as the next key.
     */
    public int position;
    /**
     * Price of the chosen currency, copied onto the block and onto every transaction. It stays 0.0
     * until an initial load finds a price entry.
     */
    public double lastPrice;
    /**
     * Block count minus block height plus one, computed in h and stamped on each transaction of
     * every page.
     */
    public int confirmations;
    public final BlockchainExplorerApi api;
    public final p1.a.p.c.a compositeDisposable;
    public final String hash;
    public final String currency;
    public final ViewState cache;
    /**
     * Every transaction id of the block; pages are sliced from it. The initial load replaces it
     * with a new list, so a retried load does not append the ids twice.
     */
    public List<String> transactionIds;
    /**
     * Symbol shown with amounts. It starts as "$" and is replaced during the initial load.
     */
    public String symbol;

    public BtcTransactionDataSource(BlockchainExplorerApi api, p1.a.p.c.a compositeDisposable, String hash,
            String currency, ViewState cache) {
        super(compositeDisposable);
        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        k.e(hash, "hash");
        k.e(currency, "currency");
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.hash = hash;
        this.currency = currency;
        this.cache = cache;
        transactionIds = new ArrayList<>();
        symbol = "$";
    }

    @Override
    public Object e(Object item) {
        k.e(item, "item");
        return position;
    }

    @Override
    public void f(j.d_2 params, j.a callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        // A key at or past the end means every id has already been requested, so the method
        // returns without calling the callback.
        if (((Number) params.a).intValue() >= transactionIds.size()) {
            return;
        }
        networkState.n(NetworkState.runningState);
        // Each page requests the ids from the key up to twice the key, as a comma-separated list
        String txIds = g.z(g.z(g.z(transactionIds.subList(((Number) params.a).intValue(),
                Math.min(((Number) params.a).intValue() * 2, transactionIds.size())).toString(), "[", "", false, 4),
                "]", "", false, 4), " ", "", false, 4);
        // Each response is stamped with the price, confirmation count, symbol and network ticker
        // kept from the initial load, so this method depends on h having run first.
        h transactions = api.getTransactions(txIds).f(new p1.a.p.e.g() {
            @Override
            public Object a(Object o) {
                List list = (List) o;
                ArrayList result = new ArrayList<>();
                // position moves to twice the key, which matches the end of the slice requested.
                // With 40 ids, key 15 fetches ids 15 to 29 and gives 30. Key 30 fetches 30 to 39,
                // because the end is capped at the list size, and gives 60. The next call then
                // returns at the guard above.
                position = ((Number) params.a).intValue() * 2;
                k.d(list, "it");
                for (Iterator iterator = ((i0.u.k) i0.u.g.e(list)).iterator(); iterator.hasNext();) {
                    TransactionsResponse tx = (TransactionsResponse) iterator.next();
                    tx.setAmount(lastPrice);
                    tx.setConfirmation(confirmations);
                    tx.setSymbol(symbol);
                    tx.setType(CryptoCurrency.BTC.getNetworkTicker());
                }
                result.addAll(list);
                return result;
            }
        });
        k.d(transactions, "api.getTransactions(txId\u2026return@map list\n        }");
        h scheduled = t.f(transactions);
        // Clears any pending retry action and hands the page to the callback.
        final class LoadRangeSuccess extends m implements Function1 {
            @Override
            public Object f(Object o) {
                List list = (List) o;
                networkState.n(NetworkState.successState);
                setCompletionAction(null);
                k.d(list, "it");
                callback.a(list);
                return s.a;
            }

            public LoadRangeSuccess() {
                super(1);
            }
        }
        LoadRangeSuccess onSuccess = new LoadRangeSuccess();
        // Errors go to LoadRangeError, which keeps params and callback so the same page can be
        // retried.
        p1.a.p.c.b disposable = p1.a.p.g.a.b(scheduled, new LoadRangeError(params, callback), null, onSuccess, 2);
        // The subscription is tracked in the compositeDisposable that the factory shares with
        // every source it creates.
        Outlines.addTo(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
    }

    @Override
    public void h(j.c params, j.b callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        super.h(params, callback);
        // The chained functions below collect the rows for the first page here, and the success
        // handler passes this list to the callback. The value the chain itself emits is not used.
        List data = new ArrayList<>();
        h prices = api.fetchDataBaseMap("https://blockchain.info/ticker?base=BTC");
        h blockCount = api.fetchInteger("https://blockchain.info/q/getblockcount");
        h difficulty = api.fetchBigDecimal("https://blockchain.info/q/getdifficulty");
        h block = api.getBlock(hash);
        ZipBtcBlockFunction zipFunction = ZipBtcBlockFunction.INSTANCE;
        // The four results are combined into one ZipBtcBlock through ZipBtcBlockAdapter before any
        // field is derived.
        h result = h.i(prices, blockCount, difficulty, block, new ZipBtcBlockAdapter(zipFunction))
                .b(0, TimeUnit.MILLISECONDS).e(new p1.a.p.e.g() {
            @Override
            public Object a(Object o) {
                ZipBtcBlock zip = (ZipBtcBlock) o;
                h transactions;
                // When the chosen currency has no price entry, no transaction request is made and
                // no rows are added to data.
                if (zip.base.get(currency) == null) {
                    transactions = p1.a.p.f.e.c.e.a;
                } else {
                    // A fresh list keeps a retried initial load from appending ids twice.
                    transactionIds = new ArrayList<>();
                    DataBase base = zip.base.get(currency);
                    // base is known to be non-null on this branch, so the price comes from
                    // getLast.
                    lastPrice = base != null ? base.getLast() : 0.0;
                    DataBase currencyBase = zip.base.get(currency);
                    String currencySymbol;
                    if (currencyBase == null || (currencySymbol = currencyBase.getSymbol()) == null) {
                        currencySymbol = "$";
                    }
                    symbol = t.i0(currency, currencySymbol);
                    List<String> tx = zip.block.getTx();
                    if (tx != null) {
                        transactionIds.addAll(tx);
                    }
                    int size = transactionIds.size();
                    // The first page holds at most 15 transactions
                    String txIds = g.z(g.z(g.z((size > 15 ? transactionIds.subList(0, 15) : transactionIds).toString(),
                            "[", "", false, 4), "]", "", false, 4), " ", "", false, 4);
                    // position is 15 even when the block has fewer ids. With 10 ids, the first
                    // page takes all 10, and the next f call returns at once because 15 is past
                    // the end.
                    position = 15;
                    Number height = zip.block.getHeight();
                    int confirmationCount;
                    if (height != null) {
                        int intValue = height.intValue();
                        // Example: a block count of 800 and a height of 795 give 6 confirmations,
                        // and a height of 800 gives 1.
                        confirmationCount = zip.blockCount - intValue + 1;
                    } else {
                        confirmationCount = 0;
                    }
                    confirmations = confirmationCount;
                    zip.block.setConfirmation(confirmations);
                    zip.block.setDifficulty(zip.difficulty);
                    BtcBlocksResponse currentBlock = zip.block;
                    int count = zip.blockCount;
                    Integer blockHeight = currentBlock.getHeight();
                    // The block is flagged as mining only when its height equals the current block
                    // count. A null height leaves the flag false.
                    currentBlock.setMining(blockHeight != null && count == blockHeight.intValue());
                    zip.block.setBlockCount(zip.blockCount);
                    zip.block.setSymbol(symbol);
                    zip.block.setAmount(lastPrice);
                    zip.block.setType(CryptoCurrency.BTC.getNetworkTicker());
                    // Row order in data is TopBlockView, then an ad row if cache is a loaded
                    // ViewState, then the block itself, then the transactions-tab string resource
                    // id, then the transactions.
                    data.add(new TopBlockView(zip.block));
                    ViewState viewState = cache;
                    if (viewState != null && viewState instanceof ViewState.Loaded) {
                        data.add(new AdsItemView(((ViewState.Loaded) viewState).view));
                    }
                    data.add(zip.block);
                    data.add(Integer.valueOf(com.blockchain.explorer.R.string.tab_transactions));
                    transactions = api.getTransactions(txIds);
                }
                return transactions;
            }
        }).f(new p1.a.p.e.g() {
            @Override
            public Object a(Object o) {
                List list = (List) o;
                k.d(list, "it");
                // Transactions are stamped the same way as in f and then appended after the header
                // rows.
                for (Iterator iterator = ((i0.u.k) i0.u.g.e(list)).iterator(); iterator.hasNext();) {
                    TransactionsResponse tx = (TransactionsResponse) iterator.next();
                    tx.setAmount(lastPrice);
                    tx.setConfirmation(confirmations);
                    tx.setSymbol(symbol);
                    tx.setType(CryptoCurrency.BTC.getNetworkTicker());
                }
                return data.addAll(list);
            }
        });
        k.d(result, "Observable.zip(\n        \u2026list.addAll(it)\n        }");
        h scheduled = t.f(result);
        // Clears the retry action, marks success and passes the accumulated data list rather than
        // the emitted value.
        final class LoadInitialSuccess extends m implements Function1 {
            @Override
            public Object f(Object o) {
                setCompletionAction(null);
                setSuccessState();
                callback.a(data);
                return s.a;
            }

            public LoadInitialSuccess() {
                super(1);
            }
        }
        LoadInitialSuccess onSuccess = new LoadInitialSuccess();
        // Errors go to LoadInitialError, which keeps params and callback for a retry.
        p1.a.p.c.b disposable = p1.a.p.g.a.b(scheduled, new LoadInitialError(params, callback), null, onSuccess, 2);
        Outlines.addTo(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
    }

    /**
     * Reports a failed state built from the error, then installs a LoadRangeRetry that reruns f
     * with the same params and callback.
     */
    final class LoadRangeError extends m implements Function1 {
        final BtcTransactionDataSource dataSource;
        final j.d_2 params;
        final j.a callback;

        LoadRangeError(j.d_2 params, j.a callback) {
            super(1);
            this.dataSource = BtcTransactionDataSource.this;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            Throwable error = (Throwable) o;
            k.e(error, "it");
            Outlines.postFailedState(error, NetworkState.Companion, networkState);
            setCompletionAction(new LoadRangeRetry(this));
            return s.a;
        }
    }

    /**
     * Records the error message as the failed state, then installs a LoadInitialRetry that reruns
     * h with the same params and callback.
     */
    final class LoadInitialError extends m implements Function1 {
        final BtcTransactionDataSource dataSource;
        final j.c params;
        final j.b callback;

        LoadInitialError(j.c params, j.b callback) {
            super(1);
            this.dataSource = BtcTransactionDataSource.this;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            Throwable error = (Throwable) o;
            k.e(error, "it");
            setFailedState(error.getMessage());
            setCompletionAction(new LoadInitialRetry(this));
            return s.a;
        }
    }

    /**
     * Holds the four combined results used by h: the price map read by currency, the block count,
     * the difficulty and the block. Equality and hashing cover all four fields.
     */
    public static final class ZipBtcBlock {
        public final HashMap<String, DataBase> base;
        public final int blockCount;
        public final BigDecimal difficulty;
        public final BtcBlocksResponse block;

        public ZipBtcBlock(HashMap<String, DataBase> base, int blockCount, BigDecimal difficulty,
                BtcBlocksResponse block) {
            k.e(base, "base");
            k.e(difficulty, "difficulty");
            k.e(block, "block");
            this.base = base;
            this.blockCount = blockCount;
            this.difficulty = difficulty;
            this.block = block;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ZipBtcBlock) {
                    ZipBtcBlock other = (ZipBtcBlock) o;
                    if (k.a(base, other.base) && blockCount == other.blockCount && k.a(difficulty, other.difficulty)
                            && k.a(block, other.block)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            HashMap<String, DataBase> base = this.base;
            // Fields are combined in declaration order with a multiplier of 31, and a null field
            // counts as 0.
            int result = (base != null ? base.hashCode() : 0) * 31;
            result = (Integer.hashCode(blockCount) + result) * 31;
            BigDecimal difficulty = this.difficulty;
            result = (result + (difficulty != null ? difficulty.hashCode() : 0)) * 31;
            BtcBlocksResponse block = this.block;
            return result + (block != null ? block.hashCode() : 0);
        }

        @Override
        public String toString() {
            return Outlines.stringBuilder("ZipBtcBlock(base=").append(base).append(", blockCount=").append(blockCount)
                    .append(", difficulty=").append(difficulty).append(", block=").append(block).append(")")
                    .toString();
        }
    }

    /**
     * Wraps the same block object that data also holds directly, so the first row can be told
     * apart from the later plain block row by its type.
     */
    public static final class TopBlockView {
        public final BtcBlocksResponse block;

        public TopBlockView(BtcBlocksResponse block) {
            k.e(block, "block");
            this.block = block;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof TopBlockView) {
                    TopBlockView other = (TopBlockView) o;
                    if (k.a(block, other.block)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            BtcBlocksResponse block = this.block;
            return block != null ? block.hashCode() : 0;
        }

        @Override
        public String toString() {
            return Outlines.stringBuilder("TopView(block=").append(block).append(")").toString();
        }
    }
}
