package unnamed;

import app.txlist.TransactionListSource;

/**
 * Picks one state of the Bitcoin Cash transaction list's data source: INITIAL_LOAD gives its refreshState,
 * NETWORK_STATE its networkState.
 */
public final class BchStateMapper<I, O> implements m1.c.a.c.a {
    public static final BchStateMapper INITIAL_LOAD = new BchStateMapper<>(0);
    public static final BchStateMapper NETWORK_STATE = new BchStateMapper<>(1);

    public final int index;

    public BchStateMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object a(Object source) {
        switch (this.index) {
            case 0:
                return ((TransactionListSource) source).refreshState;
            case 1:
                return ((TransactionListSource) source).networkState;
            default:
                // Any other index has no mapping and throws a NullPointerException.
                throw null;
        }
    }
}
