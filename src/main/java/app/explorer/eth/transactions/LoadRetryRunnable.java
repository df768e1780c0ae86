/*
 * Retries a failed later page by calling f again on the same data source with the params and
 * callback kept in the LoadErrorHandler.
 */
package app.explorer.eth.transactions;

public final class LoadRetryRunnable implements p1.a.p.e.a {
    public final AddressTransactionsDataSource.LoadErrorHandler handler;

    public LoadRetryRunnable(AddressTransactionsDataSource.LoadErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.outer.f(handler.params, handler.callback);
    }
}
