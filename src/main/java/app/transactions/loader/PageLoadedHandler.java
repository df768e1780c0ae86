/*
 * Success callback for a page load: it marks the TransactionPageSource successful, clears its
 * completion action, then hands the pages list captured at construction to loader.a.
 */
package app.transactions.loader;

import i0.s;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PageLoadedHandler extends i0.y.c.m implements Function1 {
    public final TransactionPageSource state;
    public final m1.w.j.b loader;
    public final List pages;

    public PageLoadedHandler(TransactionPageSource state, m1.w.j.b loader, List pages) {
        super(1);
        this.state = state;
        this.loader = loader;
        this.pages = pages;
    }

    @Override
    public Object f(Object object) {
        this.invoke((List)object);
        return s.a;
    }

    public final void invoke(List<? extends Object> list) {
        this.state.setSuccessState();
        // Clearing this drops any PageLoadRunnable that an earlier failure stored.
        this.state.setCompletionAction(null);
        this.loader.a(this.pages);
    }
}
