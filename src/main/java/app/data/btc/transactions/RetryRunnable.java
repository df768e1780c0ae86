/*
 * LoadErrorHandler stores this as the completion action after a non-404 failure. Running it calls
 * h on the same data source with the handler's error and initial callbacks.
 */
package app.data.btc.transactions;

public final class RetryRunnable implements p1.a.p.e.a {
    public final LoadErrorHandler parent;

    public RetryRunnable(LoadErrorHandler loadErrorHandler) {
        this.parent = loadErrorHandler;
    }

    @Override
    public final void run() {
        LoadErrorHandler loadErrorHandler = this.parent;
        loadErrorHandler.repository.h(loadErrorHandler.errorCallback, loadErrorHandler.initialCallback);
    }
}
