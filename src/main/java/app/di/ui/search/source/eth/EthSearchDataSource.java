/*
 * Answers one search query with a single page of mixed rows: an optional ad row, a summary or
 * header, the transactions title resource id, then transactions. The load entry h picks the lookup
 * by matching the query against ETH_ADDRESS. Other queries go to the transaction lookup, which
 * falls back to the block lookup only on an HTTP 404. The address and transaction lookups also
 * fetch the latest block so that confirm can set confirmations. The outcome sets the base class's
 * success or failed state, and a failure leaves a completion action that reruns the same load.
 */
package app.di.ui.search.source.eth;

import com.blockchain.android.model.blockchain.eth.EthLatestBlock;
import com.blockchain.android.model.blockchain.eth.TransactionsItem;
import com.blockchain.android.model.blockchain.eth.address.EthAddressSummaryResponse;
import com.blockchain.android.model.blockchain.eth.address.EthAddressTxResponse;
import com.blockchain.android.model.blockchain.eth.EthBlockDetailResponse;
import com.blockchain.explorer.R;

import app.data.livedata.DataSource;
import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi2;
import app.paging.BasePagingSource;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import m1.e0.t;
import m1.w.j;

import p1.a.p.b.h;

import retrofit2.HttpException;

/**
 * Looks an Ethereum query up in one page: an address gives its summary and latest transactions;
 * any other query is tried as a transaction hash and, when the API does not know it (404), as a
 * block hash or number.
 */
public final class EthSearchDataSource extends BasePagingSource {
    /**
     * Forty hex digits with an optional 0x prefix; a 64-digit transaction hash or a decimal block
     * number does not match and takes the transaction path.
     */
    private static final Pattern ETH_ADDRESS = Pattern.compile("^(?:0x)?[0-9a-fA-F]{40}$");

    public final BlockchainApi2 api;
    public final String query;
    public final ViewState viewState;

    public EthSearchDataSource(BlockchainApi2 api, p1.a.p.c.a compositeDisposable, String query, ViewState viewState) {
        super(compositeDisposable);
        this.api = api;
        this.query = query;
        this.viewState = viewState;
    }

    @Override
    public Object e(Object item) {
        // Every item gets the same key, 0, which fits a source that never loads past its one page.
        return 0;
    }

    /** The whole result is one page. */
    @Override
    public void f(j.d_2 params, j.a callback) {
    }

    /** The ad row, when the ad is loaded, leads every result. */
    private List<Object> newRows() {
        List<Object> rows = new ArrayList<>();
        // With no loaded ad, the rows start with the summary, transaction or header instead of the
        // ad row.
        if (viewState instanceof ViewState.Loaded) {
            rows.add(new DataSource.AdsItemView(((ViewState.Loaded) viewState).view));
        }
        return rows;
    }

    /** Confirmations count the including block itself: latest 100 and block 98 give 3. */
    private static void confirm(TransactionsItem transaction, EthLatestBlock latest) {
        String blockNumber = transaction.getBlockNumber();
        // A transaction without a block number, or a latest block without a number, keeps its
        // confirm value unchanged.
        if (blockNumber != null && latest.getNumber() != null) {
            transaction.setConfirm(Integer.parseInt(latest.getNumber()) - Integer.parseInt(blockNumber) + 1);
        }
    }

    private h<List<Object>> lookUpAddress() {
        // The rows are built only once all three results are in, because the latest block feeds
        // confirm for each listed transaction.
        return h.j(api.getLatestEthBlock(), api.getEthAddressSummary(query), t.V(api, query, 0, 0, 6, null),
                (EthLatestBlock latest, EthAddressSummaryResponse summary, EthAddressTxResponse page) -> {
                    List<Object> rows = newRows();
                    rows.add(summary);
                    rows.add(R.string.transactions);
                    List<TransactionsItem> transactions = page.getTransactions();
                    if (transactions != null) {
                        for (TransactionsItem transaction : transactions) {
                            confirm(transaction, latest);
                            rows.add(transaction);
                        }
                    }
                    return rows;
                });
    }

    private h<List<Object>> lookUpTransaction() {
        return h.k(api.getLatestEthBlock(), api.getTransaction(query), (EthLatestBlock latest, TransactionsItem transaction) -> {
            List<Object> rows = newRows();
            confirm(transaction, latest);
            rows.add(transaction);
            return rows;
        });
    }

    private h<List<Object>> lookUpBlock() {
        // Block transactions are added as they come, without confirm, since this path does not
        // fetch the latest block.
        return h.of(api.getEthBlock(query).map((EthBlockDetailResponse block) -> {
            List<Object> rows = newRows();
            if (block.getHeader() != null) {
                rows.add(block.getHeader());
            }
            rows.add(R.string.transactions);
            List<TransactionsItem> transactions = block.getTransactions();
            if (transactions != null) {
                rows.addAll(transactions);
            }
            return rows;
        }));
    }

    @Override
    public void h(final j.c params, final j.b callback) {
        // The base class's load runs before the lookup is chosen and started.
        super.h(params, callback);
        h<List<Object>> lookUp;
        if (ETH_ADDRESS.matcher(query).matches()) {
            lookUp = lookUpAddress();
        } else {
            lookUp = h.of(lookUpTransaction().onErrorResumeNext(error -> {
                // Not a transaction the API knows: try the query as a block.
                if (error instanceof HttpException && ((HttpException) error).code() == 404) {
                    return lookUpBlock();
                }
                // Any other error, such as a network failure or another HTTP code, goes on to the
                // failure handler without trying the block.
                return h.error(error);
            }));
        }
        p1.a.p.c.b subscription = t.f(lookUp).g(new p1.a.p.e.d_2() {
            @Override
            public void accept(Object obj) {
                // Clearing the completion action on success drops any retry left by an earlier
                // failure.
                setSuccessState();
                setCompletionAction(null);
                callback.a((List<Object>) obj);
            }
        }, new p1.a.p.e.d_2() {
            @Override
            public void accept(Object obj) {
                Throwable error = (Throwable) obj;
                // The failed state carries the error's message, which may be null.
                setFailedState(error.getMessage());
                // The retry repeats this lookup with the same params and callback.
                setCompletionAction(new p1.a.p.e.a() {
                    @Override
                    public void run() {
                        h(params, callback);
                    }
                });
            }
        }, p1.a.p.f.b.a.c);
        // The subscription is tied to the compositeDisposable given to the constructor.
        d.c.b.a.a.j0(subscription, "$this$addTo", compositeDisposable, "compositeDisposable", subscription);
    }
}
