/*
 * Maps a BlockDataSource to one of its state fields for use as an androidx Function: INITIAL_STATE
 * (id 0) returns initialState and NETWORK_STATE (id 1) returns networkState.
 */
package unnamed;

import androidx.arch.core.util.Function;

import app.bitcoin.blocks.BlockDataSource;

public final class AmountSelector<I, O> implements Function {
    public static final AmountSelector INITIAL_STATE = new AmountSelector<>(0);
    public static final AmountSelector NETWORK_STATE = new AmountSelector<>(1);
    // Selects the field returned by this instance.
    public final int id;

    @Override
    public final Object apply(Object o) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // Any other id throws a NullPointerException.
                throw null;
            }
            return ((BlockDataSource) o).networkState;
        }
        return ((BlockDataSource) o).initialState;
    }

    public AmountSelector(int i) {
        id = i;
    }
}
