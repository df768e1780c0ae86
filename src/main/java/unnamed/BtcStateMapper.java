package unnamed;

import transactions.bitcoin.BtcTransactionDataSource;

/**
 * Picks one state of the Bitcoin transaction list's data source: INITIAL_LOAD gives its refreshState,
 * NETWORK_STATE its networkState.
 */
public final class BtcStateMapper<I, O> implements m1.c.a.c.a {
    public static final BtcStateMapper INITIAL_LOAD = new BtcStateMapper<>(0);
    public static final BtcStateMapper NETWORK_STATE = new BtcStateMapper<>(1);

    public final int index;

    public BtcStateMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object a(Object source) {
        switch (this.index) {
            case 0:
                return ((BtcTransactionDataSource) source).refreshState;
            case 1:
                return ((BtcTransactionDataSource) source).networkState;
            default:
                // Any other index has no mapping and throws a NullPointerException.
                throw null;
        }
    }
}
