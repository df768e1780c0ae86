/*
 * Maps an AddressTransactionsDataSource to one of its state fields as an androidx Function:
 * INITIAL_STATE (id 0) returns initialState and NETWORK_STATE (id 1) returns networkState.
 */
package unnamed;

import androidx.arch.core.util.Function;

import app.bch.transactions.address.AddressTransactionsDataSource;

public final class FieldSelector<I, O> implements Function {
    public static final FieldSelector INITIAL_STATE = new FieldSelector<>(0);
    public static final FieldSelector NETWORK_STATE = new FieldSelector<>(1);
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
            return ((AddressTransactionsDataSource) o).networkState;
        }
        return ((AddressTransactionsDataSource) o).initialState;
    }

    public FieldSelector(int i) {
        id = i;
    }
}
