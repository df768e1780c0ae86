package unnamed;

import androidx.arch.core.util.Function;

import app.xlm.transactions.paging.TransactionDataSource;

/**
 * Reads a field of a TransactionDataSource: id 0 gives refreshState (the first load's state) and id 1 gives networkState.
 */
public final class ChartValueSelector<I, O> implements Function {
    public static final ChartValueSelector INITIAL_STATE = new ChartValueSelector<>(0);
    public static final ChartValueSelector NETWORK_STATE = new ChartValueSelector<>(1);
    // Selects the field returned by this instance.
    public final int id;

    @Override
    public final Object apply(Object o) {
        int id = this.id;
        // Any other id throws a NullPointerException.
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            return ((TransactionDataSource) o).networkState;
        }
        return ((TransactionDataSource) o).refreshState;
    }

    public ChartValueSelector(int i1) {
        id = i1;
    }
}
