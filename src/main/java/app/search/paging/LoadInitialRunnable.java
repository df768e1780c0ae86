/*
 * Retry action stored after a failed first load: run calls h again on the same data source with
 * the original params and callback.
 */
package app.search.paging;

public final class LoadInitialRunnable implements p1.a.p.e.a {
    public final CoinSearchDataSource.LoadInitialErrorCallback callback;

    public LoadInitialRunnable(CoinSearchDataSource.LoadInitialErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        CoinSearchDataSource.LoadInitialErrorCallback errorCallback = this.callback;
        errorCallback.outer.h(errorCallback.params, errorCallback.callback);
    }
}
