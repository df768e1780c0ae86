/*
 * Repeats the initial load of a TransactionListSource: run calls h on the error handler's source
 * with that handler's params and callback, so txIds and the first page are fetched again.
 */
package app.txlist;

public final class TransactionDetailRetryRunnable implements p1.a.p.e.a {
    public final TransactionListSource.OnTransactionsError error;

    public TransactionDetailRetryRunnable(TransactionListSource.OnTransactionsError onTransactionsError) {
        this.error = onTransactionsError;
    }

    @Override
    public final void run() {
        TransactionListSource.OnTransactionsError onTransactionsError = this.error;
        onTransactionsError.source.h(onTransactionsError.params, onTransactionsError.callback);
    }
}
