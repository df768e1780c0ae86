package unnamed;

import app.xlm.transactions.paging.TransactionDataSource;

/**
 * Picks one state of the Stellar transaction list's data source: INITIAL_LOAD gives its refreshState,
 * NETWORK_STATE its networkState.
 */
public final class XlmStateMapper<I, O> implements m1.c.a.c.a {
    public static final XlmStateMapper INITIAL_LOAD = new XlmStateMapper<>(0);
    public static final XlmStateMapper NETWORK_STATE = new XlmStateMapper<>(1);

    public final int index;

    public XlmStateMapper(int index) {
        this.index = index;
    }

    @Override
    public final Object a(Object source) {
        switch (this.index) {
            case 0:
                return ((TransactionDataSource) source).refreshState;
            case 1:
                return ((TransactionDataSource) source).networkState;
            default:
                // Any other index has no mapping and throws a NullPointerException.
                throw null;
        }
    }
}
