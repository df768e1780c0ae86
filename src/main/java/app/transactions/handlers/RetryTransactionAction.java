/*
 * Zero-argument callback bound to a TransactionsViewModel whose invoke only calls the model's
 * retry and returns.
 */
package app.transactions.handlers;

import com.blockchain.android.ui.tx.TransactionsViewModel;

import i0.s;

public final class RetryTransactionAction extends i0.y.c.j implements i0.y.b.a {
    public RetryTransactionAction(TransactionsViewModel transactionsViewModel) {
        super(0, transactionsViewModel, TransactionsViewModel.class, "retryTransaction", "retryTransaction()V", 0);
    }

    @Override
    public Object invoke() {
        TransactionsViewModel viewModel = (TransactionsViewModel)I;
        viewModel.retry();
        return s.a;
    }
}
