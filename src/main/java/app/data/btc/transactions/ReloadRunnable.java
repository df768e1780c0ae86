/*
 * When run, calls h on the parent handler's data source with the callbacks that handler holds,
 * passing errorCallback first and then initialCallback.
 */
package app.data.btc.transactions;

public final class ReloadRunnable implements p1.a.p.e.a {
    public final LoadErrorHandler parent;

    public ReloadRunnable(LoadErrorHandler pageLoadErrorHandler) {
        this.parent = pageLoadErrorHandler;
    }

    @Override
    public final void run() {
        LoadErrorHandler pageLoadErrorHandler = this.parent;
        pageLoadErrorHandler.repository.h(pageLoadErrorHandler.errorCallback, pageLoadErrorHandler.initialCallback);
    }
}
