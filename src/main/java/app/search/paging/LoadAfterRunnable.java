/*
 * Retry action stored after a failed next-page load: run calls f on the same data source with the
 * params and callback of that attempt.
 */
package app.search.paging;

public final class LoadAfterRunnable implements p1.a.p.e.a {
    public final CoinSearchDataSource.LoadAfterErrorCallback callback;

    public LoadAfterRunnable(CoinSearchDataSource.LoadAfterErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        CoinSearchDataSource.LoadAfterErrorCallback errorCallback = this.callback;
        errorCallback.outer.f(errorCallback.params, errorCallback.callback);
    }
}
