/*
 * Replays the bitcoin data source's page load f with the params and callback kept by the
 * LoadAfterErrorConsumer that created this action after a failed page.
 */
package transactions.bitcoin;

public final class BtcRetryLoadAction implements p1.a.p.e.a {
    public final BtcTransactionDataSource.LoadAfterErrorConsumer retryTarget;

    public BtcRetryLoadAction(BtcTransactionDataSource.LoadAfterErrorConsumer retryTarget) {
        this.retryTarget = retryTarget;
    }

    @Override
    public final void run() {
        BtcTransactionDataSource.LoadAfterErrorConsumer target = retryTarget;
        target.dataSource.f(target.params, target.callback);
    }
}
