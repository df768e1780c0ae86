/*
 * Failure callback for a page load: it marks the TransactionPageSource failed with the error's
 * message and stores a PageLoadRunnable as its completion action, so running that action later
 * calls state.h with the loader and pages captured here.
 */
package app.transactions.loader;

import i0.s;

import kotlin.jvm.functions.Function1;

public final class LoadErrorHandler extends i0.y.c.m implements Function1 {
    public final TransactionPageSource state;
    public final m1.w.j.c loader;
    public final m1.w.j.b pages;

    public LoadErrorHandler(TransactionPageSource state, m1.w.j.c loader, m1.w.j.b pages) {
        super(1);
        this.state = state;
        this.loader = loader;
        this.pages = pages;
    }

    @Override
    public Object f(Object object) {
        this.invoke((Throwable)object);
        return s.a;
    }

    public final void invoke(Throwable throwable) {
        i0.y.c.k.e(throwable, "it");
        this.state.setFailedState(throwable.getMessage());
        this.state.setCompletionAction(new PageLoadRunnable(this));
    }
}
