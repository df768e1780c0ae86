/*
 * Replays the bitcoin data source's initial load h with the params and callback kept by the
 * LoadInitialErrorFunction that created this action after a failed first load.
 */
package transactions.bitcoin;

public final class BtcRetryErrorAction implements p1.a.p.e.a {
    public final BtcTransactionDataSource.LoadInitialErrorFunction retryTarget;

    public BtcRetryErrorAction(BtcTransactionDataSource.LoadInitialErrorFunction retryTarget) {
        this.retryTarget = retryTarget;
    }

    @Override
    public final void run() {
        BtcTransactionDataSource.LoadInitialErrorFunction target = retryTarget;
        target.dataSource.h(target.params, target.callback);
    }
}
