/*
 * Same shape as LoadWorkerRunnable but driven by a ReloadHolder: running it calls holder.source.f
 * with that holder's state and params.
 */
package app.transactions.loader;

public final class ReloadWorkerRunnable implements p1.a.p.e.a {
    public final TransactionPageSource.ReloadHolder holder;

    public ReloadWorkerRunnable(TransactionPageSource.ReloadHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.source.f(this.holder.state, this.holder.params);
    }
}
