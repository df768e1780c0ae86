package unnamed;

import transactions.ethereum.EthTransactionDataSource;

/**
 * Picks one state of the Ethereum transaction list's data source: INITIAL_LOAD gives its refreshState,
 * NETWORK_STATE its networkState.
 */
public final class EthStateMapper<I, O> implements m1.c.a.c.a {
    public static final EthStateMapper INITIAL_LOAD = new EthStateMapper<>(0);
    public static final EthStateMapper NETWORK_STATE = new EthStateMapper<>(1);

    public final int index;

    public EthStateMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object a(Object source) {
        switch (this.index) {
            case 0:
                return ((EthTransactionDataSource) source).refreshState;
            case 1:
                return ((EthTransactionDataSource) source).networkState;
            default:
                // Any other index has no mapping and throws a NullPointerException.
                throw null;
        }
    }
}
