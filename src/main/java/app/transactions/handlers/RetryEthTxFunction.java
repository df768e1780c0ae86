/*
 * Zero-argument callback bound to a TransactionsViewModel that reloads ads and then runs the retry
 * action of the current ether Listing.
 */
package app.transactions.handlers;

import app.paging.Listing;

import com.blockchain.android.ui.tx.TransactionsViewModel;

import i0.s;

public final class RetryEthTxFunction extends i0.y.c.j implements i0.y.b.a {
    public RetryEthTxFunction(TransactionsViewModel transactionsViewModel) {
        super(0, transactionsViewModel, TransactionsViewModel.class, "onReTryTxEth", "onReTryTxEth()V", 0);
    }

    @Override
    public Object invoke() {
        TransactionsViewModel viewModel = (TransactionsViewModel)I;
        // Ads reload first and always; the retry below runs only if ethResults holds a Listing
        // that has a retry action, otherwise only the ads reload happens.
        viewModel.reloadAds();
        Listing eth = viewModel.ethResults.getValue();

        if (eth != null) {
            i0.y.b.a it = eth.retry;

            if (it != null) {
                it.invoke();
            }
        }
        return s.a;
    }
}
