/*
 * Maps an EthBlockDataSource to one of its state fields as an androidx Function: INITIAL_STATE (id
 * 0) returns initialState and LOAD_STATE (id 1) returns loadState.
 */
package unnamed;

import androidx.arch.core.util.Function;

import app.eth.blocks.paging.EthBlockDataSource;

public final class TickerSelector<I, O> implements Function {
    public static final TickerSelector INITIAL_STATE = new TickerSelector<>(0);
    public static final TickerSelector LOAD_STATE = new TickerSelector<>(1);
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
            return ((EthBlockDataSource) o).loadState;
        }
        return ((EthBlockDataSource) o).initialState;
    }

    public TickerSelector(int i) {
        id = i;
    }
}
