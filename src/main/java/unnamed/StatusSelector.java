/*
 * Maps an EthBlockDetailDataSource to one of its state fields as an androidx Function:
 * INITIAL_STATE (id 0) returns initialState and NETWORK_STATE (id 1) returns networkState.
 */
package unnamed;

import androidx.arch.core.util.Function;

import app.explorer.eth.blockdetail.EthBlockDetailDataSource;

public final class StatusSelector<I, O> implements Function {
    public static final StatusSelector INITIAL_STATE = new StatusSelector<>(0);
    public static final StatusSelector NETWORK_STATE = new StatusSelector<>(1);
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
            return ((EthBlockDetailDataSource) o).networkState;
        }
        return ((EthBlockDetailDataSource) o).initialState;
    }

    public StatusSelector(int i) {
        id = i;
    }
}
