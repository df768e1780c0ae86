/*
 * Reruns f on the handler's source with the same params and callback, so the failed window of
 * txIds is requested again.
 */
package app.txlist;

public final class TransactionRetryRunnable implements p1.a.p.e.a {
    public final TransactionListSource.OnLoadAfterError error;

    public TransactionRetryRunnable(TransactionListSource.OnLoadAfterError onLoadAfterError) {
        this.error = onLoadAfterError;
    }

    @Override
    public final void run() {
        TransactionListSource.OnLoadAfterError consumer = this.error;
        consumer.source.f(consumer.params, consumer.callback);
    }
}
