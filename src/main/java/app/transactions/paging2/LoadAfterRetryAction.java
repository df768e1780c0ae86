/*
 * Completion action stored after a failed first load. run takes the LoadInitialError it holds and
 * calls h on that error's outer source with the saved params and callback.
 */
package app.transactions.paging2;

// Repeats the failed initial load with the same arguments.
public final class LoadAfterRetryAction implements p1.a.p.e.a {
    public final TransactionPageDataSource.LoadInitialError holder;

    public LoadAfterRetryAction(TransactionPageDataSource.LoadInitialError holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        TransactionPageDataSource.LoadInitialError error = this.holder;
        error.outer.h(error.params, error.callback);
    }
}
