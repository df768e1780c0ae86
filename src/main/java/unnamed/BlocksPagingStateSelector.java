package unnamed;

import androidx.arch.core.util.Function;

import app.xlm.paging.BlocksPagingSource;

/**
 * Reads a field of a BlocksPagingSource. NETWORK_STATE carries id 1, so it returns networkState;
 * INITIAL_STATE carries id 0, so it returns initialState.
 */
public final class BlocksPagingStateSelector<I, O> implements Function {
    public static final BlocksPagingStateSelector NETWORK_STATE = new BlocksPagingStateSelector<>(1);
    public static final BlocksPagingStateSelector INITIAL_STATE = new BlocksPagingStateSelector<>(0);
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

    public BlocksPagingStateSelector(int i) {
        id = i;
    }
}
