/*
 * Loads one ETH block as a single page. h requests the latest block and the block for hash, and
 * its combining function sets confirmation counts on the header and on each transaction from the
 * latest block number. The combined block becomes one item list delivered at once; initialState
 * and the base class's success or failed state report the outcome, and a failure keeps a retry of
 * the same load.
 */
package app.explorer.eth.blockdetail;

import app.data.livedata.DataSource;
import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi2;
import app.outline.Outlines;
import app.paging.BasePagingSource;
import app.paging.NetworkState;

import com.blockchain.android.model.blockchain.eth.EthBlockDetailResponse;
import com.blockchain.android.model.blockchain.eth.EthLatestBlock;
import com.blockchain.android.model.blockchain.eth.TransactionsItem;
import com.blockchain.explorer.R;

import java.util.ArrayList;
import java.util.List;

import m1.e0.t;
import m1.r.g0;
import m1.w.j;
import p1.a.p.b.h;

/**
 * One ETH block as a single page: the ad row when one has loaded, the block header, a title, then
 * the block's transactions. Every item has the same key and f loads nothing.
 */
public final class EthBlockDetailDataSource extends BasePagingSource {
    public final BlockchainApi2 api;
    public final String hash;
    public final ViewState viewState;
    /**
     * Set only in this class; setSuccessState and setFailedState report through the base class.
     */
    public final g0<NetworkState> initialState = new g0<>();

    public EthBlockDetailDataSource(BlockchainApi2 api, p1.a.p.c.a compositeDisposable, String hash, ViewState viewState) {
        super(compositeDisposable);
        this.api = api;
        this.hash = hash;
        this.viewState = viewState;
    }

    @Override
    public Object e(Object item) {
        // Every item gives key 0, whatever it is.
        return 0;
    }

    @Override
    public void f(j.d_2 params, j.a callback) {
    }

    @Override
    public void h(final j.c params, final j.b callback) {
        super.h(params, callback);
        initialState.n(NetworkState.runningState);
        // Confirmations count the block itself: latest 100 and block 98 give 3.
        p1.a.p.c.b subscription = t.f(h.k(api.getLatestEthBlock(), api.getEthBlock(hash), (EthLatestBlock latest, EthBlockDetailResponse block) -> {
            // Block numbers arrive as strings and are parsed as decimal ints; one that does not
            // parse throws NumberFormatException inside the combining function.
            int newest = Integer.parseInt(latest.getNumber());
            // A missing header or number leaves that confirmation unset; the same holds for each
            // transaction below.
            if (block.getHeader() != null && block.getHeader().getNumber() != null) {
                block.getHeader().setConfirm(newest - Integer.parseInt(block.getHeader().getNumber()) + 1);
            }
            if (block.getTransactions() != null) {
                for (TransactionsItem transaction : block.getTransactions()) {
                    if (transaction.getBlockNumber() != null) {
                        transaction.setConfirm(newest - Integer.parseInt(transaction.getBlockNumber()) + 1);
                    }
                }
            }
            return block;
        })).g(new p1.a.p.e.d_2() {
            @Override
            public void accept(Object obj) {
                EthBlockDetailResponse block = (EthBlockDetailResponse) obj;
                // Item order: the ad row if loaded, the header if present, the title's string
                // resource id, then the transactions; a block without transactions still gets the
                // title.
                List<Object> items = new ArrayList<>();
                if (viewState instanceof ViewState.Loaded) {
                    items.add(new DataSource.AdsItemView(((ViewState.Loaded) viewState).view));
                }
                if (block.getHeader() != null) {
                    items.add(block.getHeader());
                }
                items.add(R.string.transactions);
                List<TransactionsItem> transactions = block.getTransactions();
                if (transactions != null) {
                    items.addAll(transactions);
                }
                // The states and the cleared retry are set before the callback hands the items on.
                initialState.n(NetworkState.successState);
                setSuccessState();
                setCompletionAction(null);
                callback.a(items);
            }
        }, new p1.a.p.e.d_2() {
            @Override
            public void accept(Object obj) {
                Throwable error = (Throwable) obj;
                // initialState gets the error through postError; the base class's failed state
                // gets only the message, which may be null.
                Outlines.postError(error, NetworkState.Companion, initialState);
                setFailedState(error.getMessage());
                // The retry repeats this load with the same params and callback.
                setCompletionAction(new p1.a.p.e.a() {
                    @Override
                    public void run() {
                        h(params, callback);
                    }
                });
            }
        }, p1.a.p.f.b.a.c);
        Outlines.addTo(subscription, "$this$addTo", compositeDisposable, "compositeDisposable", subscription);
    }
}
