/*
 * Maps a TransactionPageDataSource to one of its state fields: the shared FUNC1 instance (variant
 * 0) returns networkState and FUNC2 (variant 1) returns refreshState. Any other variant throws
 * NullPointerException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import app.transactions.paging2.TransactionPageDataSource;

public final class OrderPairSelector<I, O>
implements Function {
    public static final OrderPairSelector FUNC1 = new OrderPairSelector<>(0);
    public static final OrderPairSelector FUNC2 = new OrderPairSelector<>(1);
    public final int variant;

    public OrderPairSelector(int n) {
        this.variant = n;
    }

    @Override
    public final Object apply(Object p1) {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                return ((TransactionPageDataSource)p1).networkState;
            }
            case 1: 
        }
        return ((TransactionPageDataSource)p1).refreshState;
    }
}
