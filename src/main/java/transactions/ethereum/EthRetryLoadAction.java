/*
 * Replays the ethereum data source's page load f with the params and callback kept by the
 * LoadAfterErrorConsumer that created this action.
 */
package transactions.ethereum;

public final class EthRetryLoadAction implements p1.a.p.e.a {
    public final EthTransactionDataSource.LoadAfterErrorConsumer retryTarget;

    public EthRetryLoadAction(EthTransactionDataSource.LoadAfterErrorConsumer retryTarget) {
        this.retryTarget = retryTarget;
    }

    @Override
    public final void run() {
        EthTransactionDataSource.LoadAfterErrorConsumer target = retryTarget;
        target.dataSource.f(target.params, target.callback);
    }
}
