package unnamed;

import transactions.ethereum.EthTransactionDataSource;
import transactions.ethereum.EthTransactionDataSourceFactory;

import i0.s;
import i0.y.c.m;

/**
 * The Ethereum transaction list's Listing actions on the factory's current data source: index 0 retries
 * the failed load, index 1 invalidates the source so the list reloads from the start.
 */
public final class EthListingAction extends m implements i0.y.b.a {
    public final int index;
    public final Object factory;

    public EthListingAction(int index, Object factory) {
        super(0);
        this.index = index;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        // Acts on whichever data source is current when invoked. No source yet means no-op.
        EthTransactionDataSource dataSource = (EthTransactionDataSource) ((EthTransactionDataSourceFactory) this.factory).dataSourceLiveData.h();
        if (this.index == 0) {
            if (dataSource != null) {
                dataSource.retry();
            }
            return s.a;
        }
        if (this.index == 1) {
            if (dataSource != null) {
                dataSource.b();
            }
            return s.a;
        }
        // Any other index throws a NullPointerException.
        throw null;
    }
}
