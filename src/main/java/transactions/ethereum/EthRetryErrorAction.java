/*
 * Replays the ethereum data source's initial load h with the params and callback kept by the
 * LoadInitialErrorFunction that created this action.
 */
package transactions.ethereum;

public final class EthRetryErrorAction implements p1.a.p.e.a {
    public final EthTransactionDataSource.LoadInitialErrorFunction retryTarget;

    public EthRetryErrorAction(EthTransactionDataSource.LoadInitialErrorFunction retryTarget) {
        this.retryTarget = retryTarget;
    }

    @Override
    public final void run() {
        EthTransactionDataSource.LoadInitialErrorFunction target = retryTarget;
        target.dataSource.h(target.params, target.callback);
    }
}
