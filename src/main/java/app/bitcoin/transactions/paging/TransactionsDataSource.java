/*
 * Loads an address's transaction list for a paged list through the AddressCalls it is given. h
 * builds the first page from the best block, the balance and the first transactions, and f builds
 * each later page from the best block and the next transactions. Both record nextOffset,
 * lastPageSize and requestedSize in their combining functions, and e then returns nextOffset as
 * the next key. Results go to four handler classes that update the load state, pass rows to the
 * callback, and either keep a retry that reruns the same load or clear it on success.
 */
package app.bitcoin.transactions.paging;

import com.blockchain.android.model.blockchain.BalanceAddressResponse;
import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.model.blockchain.btc.BtcBestBlockResponse;
import com.blockchain.android.model.blockchain.tx.Block;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;
import com.blockchain.explorer.R;

import app.data.livedata.DataSource;
import app.explorer.state.ViewState;
import app.market.socket.BlockchainExplorerApi;
import app.paging.BasePagingSource;
import app.paging.NetworkState;

import io.reactivex.rxjava3.core.Single;

import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import m1.e0.t;
import m1.w.j;

import p1.a.p.b.h;

/**
 * Pages the transactions of a BTC address, keyed by the offset of the next transaction. The first
 * page also carries the address, the ad row and the balance. The BCH address source pages the same
 * way through its own API (app.bch.transactions.address.AddressTransactionsDataSource).
 */
public class TransactionsDataSource extends BasePagingSource {
    /** The three calls an address page needs, as the BTC and BCH APIs both declare them. */
    public interface AddressCalls {
        h<BtcBestBlockResponse> getBestBlock();

        Single<BalanceAddressResponse> getAddressBalance(String address);

        Single<List<TransactionsResponse>> getAddressTransactions(String address, int limit, int offset);
    }

    /**
     * Either the wrapper around BlockchainExplorerApi or the calls a subclass passes to the
     * protected constructor; coin supplies the ticker stamped on rows.
     */
    public final AddressCalls api;
    public final CryptoCurrency coin;
    public final p1.a.p.c.a compositeDisposable;
    public final String address;
    public final ViewState account;

    /** Offset of the next page: how many transactions have been loaded so far. */
    public int nextOffset;
    /** Size of the last page; a page shorter than asked for is the last one. */
    public int lastPageSize;
    /**
     * Limit of the last page asked for. Both sizes start at 0, so the first f call is not stopped
     * by the short-page check.
     */
    public int requestedSize;

    public TransactionsDataSource(BlockchainExplorerApi api, p1.a.p.c.a compositeDisposable, String address, ViewState account) {
        // Adapts BlockchainExplorerApi to AddressCalls by forwarding each call unchanged, with BTC
        // as the coin.
        this(new AddressCalls() {
            @Override
            public h<BtcBestBlockResponse> getBestBlock() {
                return api.getBestBlock();
            }

            @Override
            public Single<BalanceAddressResponse> getAddressBalance(String address) {
                return api.getAddressBalance(address);
            }

            @Override
            public Single<List<TransactionsResponse>> getAddressTransactions(String address, int limit, int offset) {
                return api.getAddressTransactions(address, limit, offset);
            }
        }, CryptoCurrency.BTC, compositeDisposable, address, account);
    }

    /**
     * Lets a subclass supply other calls and another coin while reusing the paging logic.
     */
    protected TransactionsDataSource(AddressCalls api, CryptoCurrency coin, p1.a.p.c.a compositeDisposable, String address, ViewState account) {
        super(compositeDisposable);
        this.api = api;
        this.coin = coin;
        this.compositeDisposable = compositeDisposable;
        this.address = address;
        this.account = account;
    }

    @Override
    public Object e(Object item) {
        // The key ignores the item and reads the field at call time, so it is the count of
        // transactions loaded so far, not of rows.
        return nextOffset;
    }

    /**
     * Stamps each transaction with the coin and its confirmations, counted from the best block.
     */
    static List<Object> stamp(List<TransactionsResponse> transactions, BtcBestBlockResponse bestBlock, String type) {
        List<Object> rows = new ArrayList<>();
        // The best height may be null; then every transaction gets 0 confirmations.
        Long best = bestBlock.getHeight();
        for (TransactionsResponse transaction : transactions) {
            Block block = transaction.getBlock();
            Integer height = block != null ? block.getHeight() : null;
            // A block at the best height has 1 confirmation: best 800000 and height 799998 give
            // 800000 - 799998 + 1 = 3. No block or no height gives 0.
            transaction.setConfirmation(best != null && height != null ? (int) (best - height + 1) : 0);
            transaction.setType(type);
            rows.add(transaction);
        }
        return rows;
    }

    @Override
    public void f(j.d_2 params, j.a callback) {
        // The last page came back short: there is nothing after it.
        if (lastPageSize < requestedSize) {
            // The callback is not called, so no page is appended.
            return;
        }
        networkState.n(NetworkState.RUNNING);
        int offset = ((Number) params.a).intValue();
        int limit = params.b;
        h observable = h.k(api.getBestBlock(), api.getAddressTransactions(address, limit, offset).toObservable(),
                (BtcBestBlockResponse bestBlock, List<TransactionsResponse> transactions) -> {
                    // Set inside the function that receives both results, so a failed load leaves
                    // the offset as it was and its retry asks for the same page. With limit 20, a
                    // full page of 20 at offset 0 gives nextOffset 20. Then 7 rows from offset 20
                    // give nextOffset 27 and lastPageSize 7, so the next f returns at once.
                    lastPageSize = transactions.size();
                    requestedSize = limit;
                    nextOffset = offset + transactions.size();
                    return stamp(transactions, bestBlock, coin.getNetworkTicker());
                });
        h<List<Object>> single = t.f(observable);
        p1.a.p.c.b disposable = p1.a.p.g.a.b(single, new LoadErrorHandler(this, params, callback), null, new LoadSuccessHandler(this, callback), 2);
        d.c.b.a.a.j0(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
    }

    /**
     * Rows in order: the address (shown as a QR code), the ad row when the ad is loaded, the
     * balance, the transactions header, then the first page of transactions.
     */
    @Override
    public void h(j.c params, j.b callback) {
        super.h(params, callback);
        int limit = params.b;
        h observable = h.j(api.getBestBlock(), api.getAddressBalance(address).toObservable(),
                api.getAddressTransactions(address, limit, 0).toObservable(),
                (BtcBestBlockResponse bestBlock, BalanceAddressResponse balance, List<TransactionsResponse> transactions) -> {
                    lastPageSize = transactions.size();
                    requestedSize = limit;
                    // Counts transactions only, not the address, ad, balance and header rows,
                    // because the offset indexes the address's transactions.
                    nextOffset = transactions.size();
                    List<Object> rows = new ArrayList<>();
                    rows.add(address);
                    // With any other account state there is no ad row, so the balance follows the
                    // address directly.
                    if (account instanceof ViewState.Loaded) {
                        rows.add(new DataSource.AdsItemView(((ViewState.Loaded) account).view));
                    }
                    // The balance row is stamped with the coin's ticker, just like the
                    // transactions.
                    balance.setType(coin.getNetworkTicker());
                    rows.add(balance);
                    // The header row is the string resource id itself, an Integer.
                    rows.add(R.string.transactions);
                    rows.addAll(stamp(transactions, bestBlock, coin.getNetworkTicker()));
                    return rows;
                });
        h<List<Object>> single = t.f(observable);
        p1.a.p.c.b disposable = p1.a.p.g.a.b(single, new RefreshErrorHandler(this, params, callback), null, new RefreshSuccessHandler(this, callback), 2);
        d.c.b.a.a.j0(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
    }

    static final class LoadSuccessHandler extends m implements Function1 {
        final TransactionsDataSource outer;
        final j.a callback;

        LoadSuccessHandler(TransactionsDataSource outer, j.a callback) {
            super(1);
            this.outer = outer;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            outer.networkState.n(NetworkState.SUCCESS);
            // A successful load drops any retry kept from an earlier failure.
            outer.setCompletionAction(null);
            callback.a((List<Object>) o);
            return s.a;
        }
    }

    /** Publishes the failure and keeps a retry of the same page. */
    static final class LoadErrorHandler extends m implements Function1 {
        final TransactionsDataSource outer;
        final j.d_2 params;
        final j.a callback;

        LoadErrorHandler(TransactionsDataSource outer, j.d_2 params, j.a callback) {
            super(1);
            this.outer = outer;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            Throwable it = (Throwable) o;
            k.e(it, "it");
            d.c.b.a.a.q0(it, NetworkState.Companion, outer.networkState);
            // Retrying reruns f with the same params and callback; since the fields were not
            // updated, the same offset and limit are asked for.
            outer.setCompletionAction(() -> outer.f(params, callback));
            return s.a;
        }
    }

    static final class RefreshSuccessHandler extends m implements Function1 {
        final TransactionsDataSource outer;
        final j.b callback;

        RefreshSuccessHandler(TransactionsDataSource outer, j.b callback) {
            super(1);
            this.outer = outer;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            // The first page reports success through the base class's setter rather than through
            // networkState directly.
            outer.setSuccessState();
            outer.setCompletionAction(null);
            callback.a((List<Object>) o);
            return s.a;
        }
    }

    /** Keeps a retry of the initial load, then publishes the failure message. */
    static final class RefreshErrorHandler extends m implements Function1 {
        final TransactionsDataSource outer;
        final j.c params;
        final j.b callback;

        RefreshErrorHandler(TransactionsDataSource outer, j.c params, j.b callback) {
            super(1);
            this.outer = outer;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            Throwable it = (Throwable) o;
            k.e(it, "it");
            outer.setCompletionAction(() -> outer.h(params, callback));
            // getMessage can be null when the Throwable was built without a message.
            outer.setFailedState(it.getMessage());
            return s.a;
        }
    }
}
