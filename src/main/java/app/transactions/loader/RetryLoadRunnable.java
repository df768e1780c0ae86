package app.transactions.loader;

/**
 * Reruns loadInitial with the loader and pages saved in the InitialLoadHolder.
 */
public final class RetryLoadRunnable implements p1.a.p.e.a {
    public final InitialLoadHolder holder;

    public RetryLoadRunnable(InitialLoadHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.source.h(this.holder.loader, this.holder.pages);
    }
}
