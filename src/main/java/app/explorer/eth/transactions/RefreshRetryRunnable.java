/*
 * Retries a failed initial load by calling h again with the params and callback kept in the
 * RefreshErrorHandler, which repeats all three requests.
 */
package app.explorer.eth.transactions;

public final class RefreshRetryRunnable implements p1.a.p.e.a {
    public final AddressTransactionsDataSource.RefreshErrorHandler handler;

    public RefreshRetryRunnable(AddressTransactionsDataSource.RefreshErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.outer.h(handler.params, handler.callback);
    }
}
