/*
 * When run, calls holder.source.f with the holder's state and params, so the holder supplies every
 * input at run time.
 */
package app.transactions.loader;

public final class LoadWorkerRunnable implements p1.a.p.e.a {
    public final TransactionPageSource.LoadHolder holder;

    public LoadWorkerRunnable(TransactionPageSource.LoadHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.source.f(this.holder.state, this.holder.params);
    }
}
