package unnamed;

import androidx.arch.core.util.Function;

import app.txlist.TransactionListSource;

/**
 * Reads a field of a TransactionListSource: id 0 gives refreshState (the first load's state) and id 1 gives networkState.
 */
public final class OrderSelector<I, O> implements Function {
    public static final OrderSelector INITIAL_STATE = new OrderSelector<>(0);
    public static final OrderSelector NETWORK_STATE = new OrderSelector<>(1);
    // Selects the field returned by this instance.
    public final int id;

    @Override
    public final Object apply(Object o) {
        int id = this.id;
        // Other ids throw a NullPointerException.
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            return ((TransactionListSource) o).networkState;
        }
        return ((TransactionListSource) o).refreshState;
    }

    public OrderSelector(int i) {
        id = i;
    }
}
