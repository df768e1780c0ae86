/*
 * Lets paging code observe one state of a BchBlockDataSource by passing a shared instance as an
 * androidx Function. apply casts its input, so any object other than a BchBlockDataSource fails
 * with a ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;

import app.explorer.core.ui.chain.blocks.bch.BchBlockDataSource;

/**
 * Reads a field of a BchBlockDataSource: INITIAL_LOAD (id 0) gives initialState and NETWORK_STATE
 * (id 1) gives networkState.
 */
public final class BchSourceSelector<I, O> implements Function {
    public static final BchSourceSelector INITIAL_LOAD = new BchSourceSelector<>(0);
    public static final BchSourceSelector NETWORK_STATE = new BchSourceSelector<>(1);
    public final int id;

    @Override
    public final Object apply(Object o) {
        if (id == 0) {
            return ((BchBlockDataSource) o).initialState;
        }
        if (id == 1) {
            return ((BchBlockDataSource) o).networkState;
        }
        // Ids other than 0 and 1 throw a NullPointerException.
        throw null;
    }

    public BchSourceSelector(int i) {
        id = i;
    }
}
