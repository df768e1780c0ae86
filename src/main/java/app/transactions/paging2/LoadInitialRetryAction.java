package app.transactions.paging2;

// Repeats the failed load of the next page with the same arguments.
public final class LoadInitialRetryAction implements p1.a.p.e.a {
    public final TransactionPageDataSource.LoadAfterError holder;

    public LoadInitialRetryAction(TransactionPageDataSource.LoadAfterError holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        TransactionPageDataSource.LoadAfterError error = this.holder;
        // Calls f again on the source whose request failed, reusing its params and callback.
        error.outer.f(error.params, error.callback);
    }
}
