/*
 * Repeats a failed initial load: run calls h on the handler's source, passing the handler's stored
 * params and callback.
 */
package app.calmevia;

public final class DetailRetryRunnable implements p1.a.p.e.a {
    public final CalmeViaSource.OnZipError zipErrorHandler;

    public DetailRetryRunnable(CalmeViaSource.OnZipError onZipError) {
        this.zipErrorHandler = onZipError;
    }

    @Override
    public final void run() {
        CalmeViaSource.OnZipError it = this.zipErrorHandler;
        it.source.h(it.params, it.callback);
    }
}
