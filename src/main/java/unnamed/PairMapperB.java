/*
 * Maps a BtcTransactionDataSource to one of its state fields: the shared FUNC1 instance (variant
 * 0) returns networkState and FUNC2 (variant 1) returns refreshState. Any other variant throws
 * NullPointerException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import transactions.bitcoin.BtcTransactionDataSource;

public final class PairMapperB<I, O>
implements Function {
    public static final PairMapperB FUNC1 = new PairMapperB<>(0);
    public static final PairMapperB FUNC2 = new PairMapperB<>(1);
    public final int variant;

    public PairMapperB(int n) {
        this.variant = n;
    }

    @Override
    public final Object apply(Object p1) {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                return ((BtcTransactionDataSource)p1).networkState;
            }
            case 1: 
        }
        return ((BtcTransactionDataSource)p1).refreshState;
    }
}
