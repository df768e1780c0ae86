/*
 * Deferred action built by LoadErrorHandler: running it calls the handler's state.h with the
 * handler's loader and pages.
 */
package app.transactions.loader;

public final class PageLoadRunnable implements p1.a.p.e.a {
    public final LoadErrorHandler source;

    public PageLoadRunnable(LoadErrorHandler source) {
        this.source = source;
    }

    @Override
    public final void run() {
        this.source.state.h(this.source.loader, this.source.pages);
    }
}
