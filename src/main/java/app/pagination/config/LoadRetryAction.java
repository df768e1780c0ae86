/*
 * Reruns a failed transaction-detail load: run calls the owning source's h again with the params
 * and callback that LoadFailure captured.
 */
package app.pagination.config;

import io.reactivex.rxjava3.functions.Action;

public final class LoadRetryAction implements Action {
    public final TxDetailDataSource.LoadFailure loadTask;

    @Override
    public final void run() {
        TxDetailDataSource.LoadFailure task = loadTask;
        task.owner.h(task.params, task.callback);
    }

    public LoadRetryAction(TxDetailDataSource.LoadFailure loadTask) {
        this.loadTask = loadTask;
    }

}
