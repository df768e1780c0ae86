/*
 * Swipe-to-refresh handler that hides the refresh indicator at once, then reloads ads and runs the
 * refresh action of one Listing from the fragment's view model. The Listing is picked by the
 * ticker captured at construction: BTC and BCH use currencyResults, ETHER uses ethResults, and
 * every other result of fromNetworkTicker, including null, uses xlmResults. When the chosen
 * Listing or its refresh action is missing, only the ads reload happens.
 */
package app.transactions.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.ViewIds;

import app.paging.Listing;

import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.ui.tx.TransactionsFragment;
import com.blockchain.android.ui.tx.TransactionsViewModel;

import i0.y.c.k;

public final class TransactionsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TransactionsFragment fragment;
    public final String hash;

    public TransactionsRefreshListener(TransactionsFragment transactionsFragment, String str) {
        this.fragment = transactionsFragment;
        this.hash = str;
    }

    @Override
    public final void onRefresh() {
        // requireView throws IllegalStateException if the fragment has no view, so this runs only
        // while the view exists.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) fragment.requireView().findViewById(ViewIds.swipeRefresh);
        k.d(swipeRefreshLayout, "swipeRefresh");
        // Refreshing is switched off before any reload starts, not when it finishes, so the
        // indicator is hidden while the data reloads.
        swipeRefreshLayout.setRefreshing(false);

        // The ticker is mapped separately in each test; a ticker mapping to BCH fails this
        // condition and takes the currencyResults branch at the bottom.
        if (CryptoCurrency.Companion.fromNetworkTicker(hash) != CryptoCurrency.BTC && CryptoCurrency.BCH != CryptoCurrency.Companion.fromNetworkTicker(hash)) {
            if (CryptoCurrency.Companion.fromNetworkTicker(hash) == CryptoCurrency.ETHER) {
                TransactionsViewModel viewModel = fragment.getViewModel();
                viewModel.reloadAds();
                Listing ethLiveData = viewModel.ethResults.getValue();

                if (ethLiveData != null) {
                    i0.y.b.a refresh = ethLiveData.refresh;

                    if (refresh != null) {
                        refresh.invoke();
                    }
                }
            } else {
                TransactionsViewModel viewModel = fragment.getViewModel();
                viewModel.reloadAds();
                Listing xlmLiveData = viewModel.xlmResults.getValue();

                if (xlmLiveData != null) {
                    i0.y.b.a refresh = xlmLiveData.refresh;

                    if (refresh != null) {
                        refresh.invoke();
                    }
                }
            }
        } else {
            TransactionsViewModel viewModel = fragment.getViewModel();
            viewModel.reloadAds();
            Listing currencyLiveData = viewModel.currencyResults.getValue();

            if (currencyLiveData != null) {
                i0.y.b.a refresh = currencyLiveData.refresh;

                if (refresh != null) {
                    refresh.invoke();
                }
            }
        }
    }
}
