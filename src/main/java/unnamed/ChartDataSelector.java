package unnamed;

import androidx.arch.core.util.Function;

import app.xlm.paging.BlocksPagingSource;

/**
 * Reads a field of a BlocksPagingSource. NETWORK_STATE carries id 1, so it returns networkState;
 * INITIAL_STATE carries id 0, so it returns initialState.
 */
public final class ChartDataSelector<I, O> implements Function {
    public static final ChartDataSelector NETWORK_STATE = new ChartDataSelector<>(1);
    public static final ChartDataSelector INITIAL_STATE = new ChartDataSelector<>(0);
    // Selects the field returned by this instance.
    public final int id;

    @Override
    public final Object apply(Object o) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            return ((BlocksPagingSource) o).networkState;
        }
        return ((BlocksPagingSource) o).initialState;
    }

    public ChartDataSelector(int i) {
        id = i;
    }
}
