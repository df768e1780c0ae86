package app.transactions.loader;

/**
 * What a retry of a failed initial load needs: the page source, and the params and callback of
 * the load to repeat.
 */
public final class InitialLoadHolder {
    public final TransactionPageSource source;
    public final m1.w.j.c loader;
    public final m1.w.j.b pages;

    public InitialLoadHolder(TransactionPageSource source, m1.w.j.c loader, m1.w.j.b pages) {
        this.source = source;
        this.loader = loader;
        this.pages = pages;
    }
}
