/*
 * Maps an AddressTransactionsDataSource to one of its state fields: the shared FUNC1 instance
 * (variant 0) returns networkState and FUNC2 (variant 1) returns refreshState. Any other variant
 * throws NullPointerException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import app.explorer.eth.transactions.AddressTransactionsDataSource;

public final class PairMapperE<I, O>
implements Function {
    public static final PairMapperE FUNC1 = new PairMapperE<>(0);
    public static final PairMapperE FUNC2 = new PairMapperE<>(1);
    public final int variant;

    public PairMapperE(int n) {
        this.variant = n;
    }

    @Override
    public final Object apply(Object p1) {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                return ((AddressTransactionsDataSource)p1).networkState;
            }
            case 1: 
        }
        return ((AddressTransactionsDataSource)p1).refreshState;
    }
}
