/*
 * Set as the completion action when an initial load fails. Running it calls the owning data
 * source's h again with the params and callback stored in the LoadInitialError.
 */
package app.transactions.btc;

/** Retries a failed initial load with the same parameters. */
public final class LoadInitialRetry implements p1.a.p.e.a {
    public final BtcTransactionDataSource.LoadInitialError action;

    public LoadInitialRetry(BtcTransactionDataSource.LoadInitialError loadInitialError) {
        this.action = loadInitialError;
    }

    @Override
    public final void run() {
        BtcTransactionDataSource.LoadInitialError loadInitialError = this.action;
        loadInitialError.dataSource.h(loadInitialError.params, loadInitialError.callback);
    }
}
