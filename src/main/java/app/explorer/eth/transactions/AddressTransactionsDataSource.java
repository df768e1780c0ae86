/*
 * Loads an Ethereum address's transactions page by page for a list view: h builds the first list
 * and f each later page. Both combine the latest block with a transaction response into an
 * EthAddressZip. They stamp each transaction with a confirmation count and record totalCount and
 * nextPage from that response. h also requests the address summary and puts header rows ahead of
 * the transactions. The nested handlers take the outcome: they report state, set or clear a retry
 * action and forward the list to the callback. e hands out nextPage, so the key always reflects
 * whichever response was mapped most recently.
 */
package app.explorer.eth.transactions;

import com.blockchain.android.model.blockchain.eth.EthLatestBlock;
import com.blockchain.android.model.blockchain.eth.TransactionsItem;
import com.blockchain.android.model.blockchain.eth.address.EthAddressSummaryResponse;
import com.blockchain.android.model.blockchain.eth.address.EthAddressTxResponse;
import com.blockchain.explorer.R;

import app.data.livedata.DataSource;
import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi2;
import app.paging.BasePagingSource;
import app.paging.NetworkState;

import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import m1.e0.t;
import m1.w.j;

import p1.a.p.b.h;
import p1.a.p.e.g;

/**
 * Pages the transactions of an Ethereum address, keyed by the next page number.
 */
public final class AddressTransactionsDataSource extends BasePagingSource {
    /**
     * Address whose transactions are requested; it is passed as given into both the initial and
     * the later-page requests.
     */
    public final String address;
    /**
     * Only a ViewState.Loaded value changes the output, when its view becomes an ad row in the
     * initial list; any other value, or null, adds nothing.
     */
    public final ViewState account;
    public final BlockchainApi2 api;
    /**
     * Also given to the superclass, and used again with the disposable of each request started
     * here.
     */
    public final p1.a.p.c.a compositeDisposable;

    /**
     * The size field of the last mapped response, or 0 when absent. It starts at 0 and f does
     * nothing while it is under 15, so no later page loads until a mapped response has reported at
     * least 15.
     */
    public int totalCount;
    /**
     * Page after the last mapped response's page, or 0 when the page field is missing; for
     * example, page "2" gives 3. Integer.parseInt throws on a non-numeric page.
     */
    public int nextPage;

    public AddressTransactionsDataSource(BlockchainApi2 api, p1.a.p.c.a compositeDisposable, String address, ViewState account) {
        super(compositeDisposable);
        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.address = address;
        this.account = account;
    }

    @Override
    public Object e(Object item) {
        // Ignores item and returns the shared nextPage, so the key depends on the last response
        // mapped, not on the item passed in.
        return nextPage;
    }

    @Override
    public void f(j.d_2 params, j.a callback) {
        // Below 15 the method returns without calling callback or touching network state, so the
        // list receives no further page.
        if (totalCount < 15) {
            return;
        }

        networkState.n(NetworkState.RUNNING);
        // The page number comes from params.a. BlockTxZipper pairs the latest block with the
        // transaction response and leaves the summary null.
        h observable = h.k(api.getLatestEthBlock(), t.V(api, address, ((Number) (params.a)).intValue(), 0, 4, null), BlockTxZipper.INSTANCE)
                .f(new g<EthAddressZip, List<Object>>() {
                    @Override
                    public List<Object> a(EthAddressZip zip) {
                        // These fields are written inside the mapping, so totalCount and nextPage
                        // change only once a response has actually arrived.
                        Integer size = zip.ethAddressTxResponse.getSize();
                        totalCount = size != null ? size : 0;
                        String page = zip.ethAddressTxResponse.getPage();
                        nextPage = page != null ? (Integer.parseInt(page) + 1) : 0;
                        List<Object> list = new ArrayList<Object>();

                        List<TransactionsItem> transactions = zip.ethAddressTxResponse.getTransactions();
                        if (transactions != null) {
                            for (Iterator iterator = ((i0.u.k) i0.u.g.e(transactions)).iterator(); iterator.hasNext(); ) {
                                TransactionsItem transactionItem = (TransactionsItem) iterator.next();
                                // Confirmations are set the same way as on the first page.
                                int latestBlock = Integer.parseInt(zip.ethLatestBlock.getNumber());
                                String blockNumber = transactionItem.getBlockNumber();
                                // The count includes the transaction's own block: latest 100 and
                                // block 98 give 3, and a null block number counts as block 0,
                                // giving latest + 1. The latest block number is parsed again for
                                // every item, and either parse throws on a non-numeric value.
                                transactionItem.setConfirm((latestBlock - (blockNumber != null ? Integer.parseInt(blockNumber) : 0) + 1));

                                list.add(transactionItem);
                            }
                        }

                        // Holds only TransactionsItem entries, unlike the initial list, which
                        // starts with header rows.
                        return list;
                    }
                });

        h<List<Object>> single = t.f(observable);

        // LoadErrorHandler keeps params and callback, so a retry repeats this exact page request.
        p1.a.p.c.b disposable = p1.a.p.g.a.b(single, new AddressTransactionsDataSource.LoadErrorHandler(this, params, callback), null, new AddressTransactionsDataSource.LoadSuccessHandler(this, callback), 2);
        d.c.b.a.a.j0(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
    }

    /**
     * Initial load combining latest block, address summary and transaction page 0. Like f, it
     * also sets confirmations on each transaction.
     */
    @Override
    public void h(j.c params, j.b callback) {
        super.h(params, callback);
        h observable1 = api.getLatestEthBlock();
        h observable2 = api.getEthAddressSummary(address);
        h observable3 = t.V(api, address, 0, 0, 6, null);
        // SummaryZipAdapter combines the three responses into one EthAddressZip in the order
        // block, summary, transactions, which must match the casts in SummaryZipper.e.
        h observable4 = h.j(observable1, observable2, observable3, new SummaryZipAdapter(SummaryZipper.INSTANCE)).b(0, TimeUnit.MILLISECONDS)
                .f(new g<EthAddressZip, List<Object>>() {
                    @Override
                    public List<Object> a(EthAddressZip zip) {
                        List<Object> list = new ArrayList<Object>();

                        Integer size = zip.ethAddressTxResponse.getSize();
                        totalCount = size != null ? size : 0;
                        String page = zip.ethAddressTxResponse.getPage();
                        nextPage = page != null ? (Integer.parseInt(page) + 1) : 0;

                        // Rows are built in a fixed order: hash string, optional ad row, summary
                        // object, the transactions title resource id, then transactions. Missing
                        // pieces are skipped rather than replaced, so the list mixes String, ad,
                        // summary, Integer and TransactionsItem values.
                        if (zip.ethAddressSummaryResponse != null) {
                            String hash = zip.ethAddressSummaryResponse.getHash();
                            if (hash != null) {
                                list.add(hash);
                            }

                        }

                        if (account != null) {
                            if (account instanceof ViewState.Loaded) {
                                list.add(new DataSource.AdsItemView(((ViewState.Loaded) account).view));
                            }
                        }

                        if (zip.ethAddressSummaryResponse != null) {
                            list.add(zip.ethAddressSummaryResponse);
                        }

                        // Added as an Integer resource id, not as text; it is always present, even
                        // when there are no transactions.
                        list.add(R.string.transactions);

                        List<TransactionsItem> transactions = zip.ethAddressTxResponse.getTransactions();
                        if (transactions != null) {
                            for (Iterator iterator = ((i0.u.k) i0.u.g.e(transactions)).iterator(); iterator.hasNext(); ) {
                                TransactionsItem transactionItem = (TransactionsItem) iterator.next();
                                int latestBlock = Integer.parseInt(zip.ethLatestBlock.getNumber());
                                String blockNumber = transactionItem.getBlockNumber();
                                // Same formula as in f: the latest block minus the transaction's
                                // block plus 1, with a null block number read as 0.
                                transactionItem.setConfirm((latestBlock - (blockNumber != null ? Integer.parseInt(blockNumber) : 0) + 1));
                                list.add(transactionItem);
                            }
                        }

                        return list;
                    }
                });

        h<List<Object>> single = t.f(observable4);

        // RefreshErrorHandler keeps params and callback, so a retry reruns the whole initial load,
        // all three requests included.
        p1.a.p.c.b disposable = p1.a.p.g.a.b(single, new AddressTransactionsDataSource.RefreshErrorHandler(this, params, callback), null, new AddressTransactionsDataSource.RefreshSuccessHandler(this, callback), 2);
        d.c.b.a.a.j0(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
    }

    /**
     * Delivers a later page: it marks success, drops any stored retry action, then passes the list
     * to the callback.
     */
    static final class LoadSuccessHandler extends m implements Function1 {
        final AddressTransactionsDataSource outer;
        final j.a callback;

        LoadSuccessHandler(AddressTransactionsDataSource outer, j.a callback) {
            super(1);
            this.outer = outer;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            List<Object> it = (List<Object>) o;
            outer.networkState.n(NetworkState.SUCCESS);
            // Cleared so that a retry stored by an earlier failure cannot rerun a page that has
            // now loaded.
            outer.setCompletionAction(null);
            callback.a(it);
            return s.a;
        }
    }

    /**
     * Handles a failed later page by storing a LoadRetryRunnable as the completion action.
     * callback is not called, so the page stays pending until the retry runs f again.
     */
    static final class LoadErrorHandler extends m implements Function1 {
        final AddressTransactionsDataSource outer;
        final j.d_2 params;
        final j.a callback;

        LoadErrorHandler(AddressTransactionsDataSource outer, j.d_2 params, j.a callback) {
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
            outer.setCompletionAction(new LoadRetryRunnable(this));
            return s.a;
        }
    }

    /**
     * Delivers the initial list after calling setSuccessState and clearing any stored retry.
     */
    static final class RefreshSuccessHandler extends m implements Function1 {
        final AddressTransactionsDataSource outer;
        final j.b callback;

        RefreshSuccessHandler(AddressTransactionsDataSource outer, j.b callback) {
            super(1);
            this.outer = outer;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            List<Object> it = (List<Object>) o;
            outer.setSuccessState();
            outer.setCompletionAction(null);
            callback.a(it);
            return s.a;
        }
    }

    /**
     * On initial-load failure it stores a RefreshRetryRunnable and then calls setFailedState with
     * the throwable's message, which may be null. callback is not called.
     */
    static final class RefreshErrorHandler extends m implements Function1 {
        final AddressTransactionsDataSource outer;
        final j.c params;
        final j.b callback;

        RefreshErrorHandler(AddressTransactionsDataSource outer, j.c params, j.b callback) {
            super(1);
            this.outer = outer;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            Throwable it = (Throwable) o;
            k.e(it, "it");
            outer.setCompletionAction(new RefreshRetryRunnable(this));
            outer.setFailedState(it.getMessage());
            return s.a;
        }
    }

    /**
     * Carries one combined response. ethAddressSummaryResponse is null when BlockTxZipper builds
     * it for later pages; only h reads the summary, and it checks for null first.
     */
    public static final class EthAddressZip {
        public final EthLatestBlock ethLatestBlock;
        public final EthAddressSummaryResponse ethAddressSummaryResponse;
        public final EthAddressTxResponse ethAddressTxResponse;

        public EthAddressZip(EthLatestBlock ethLatestBlock, EthAddressSummaryResponse ethAddressSummaryResponse, EthAddressTxResponse ethAddressTxResponse) {
            k.e(ethLatestBlock, "ethLatestBlock");
            k.e(ethAddressTxResponse, "ethAddressTxResponse");
            this.ethLatestBlock = ethLatestBlock;
            this.ethAddressSummaryResponse = ethAddressSummaryResponse;
            this.ethAddressTxResponse = ethAddressTxResponse;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof AddressTransactionsDataSource.EthAddressZip) {
                    AddressTransactionsDataSource.EthAddressZip otherZip = (AddressTransactionsDataSource.EthAddressZip) other;
                    if (k.a(this.ethLatestBlock, otherZip.ethLatestBlock) && k.a(this.ethAddressSummaryResponse, otherZip.ethAddressSummaryResponse) && k.a(this.ethAddressTxResponse, otherZip.ethAddressTxResponse)) {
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
            EthLatestBlock latestBlock = this.ethLatestBlock;
            int txHash = 0;
            // Combines the three field hashes as (block * 31 + summary) * 31 + tx, with a null
            // field counting as 0.
            int result = (latestBlock != null ? latestBlock.hashCode() : 0) * 31;
            EthAddressSummaryResponse summary = this.ethAddressSummaryResponse;
            result = (result + (summary != null ? summary.hashCode() : 0)) * 31;
            EthAddressTxResponse txResponse = this.ethAddressTxResponse;
            if (txResponse != null) {
                txHash = txResponse.hashCode();
            }

            return result + txHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = d.c.b.a.a.Q("EthAddressZip(ethLatestBlock=");
            builder.append(this.ethLatestBlock);
            builder.append(", ethAddressSummaryResponse=");
            builder.append(this.ethAddressSummaryResponse);
            builder.append(", ethAddressTxResponse=");
            builder.append(this.ethAddressTxResponse);
            builder.append(")");
            return builder.toString();
        }

    }
}
