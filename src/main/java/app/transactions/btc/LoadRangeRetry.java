/*
 * Set as the completion action when a page load fails. Running it calls the owning data source's f
 * again with the params and callback stored in the LoadRangeError.
 */
package app.transactions.btc;

/** Retries a failed page load with the same parameters. */
public final class LoadRangeRetry implements p1.a.p.e.a {
    public final BtcTransactionDataSource.LoadRangeError action;

    public LoadRangeRetry(BtcTransactionDataSource.LoadRangeError loadRangeError) {
        this.action = loadRangeError;
    }

    @Override
    public final void run() {
        BtcTransactionDataSource.LoadRangeError loadRangeError = this.action;
        loadRangeError.dataSource.f(loadRangeError.params, loadRangeError.callback);
    }
}
