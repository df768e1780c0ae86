/*
 * Maps a TransactionsDataSource to one of its state fields: the shared FUNC1 instance (variant 0)
 * returns networkState and FUNC2 (variant 1) returns refreshState. Any other variant throws
 * NullPointerException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import app.bitcoin.transactions.paging.TransactionsDataSource;

public final class PairMapperC<I, O>
implements Function {
    public static final PairMapperC FUNC1 = new PairMapperC<>(0);
    public static final PairMapperC FUNC2 = new PairMapperC<>(1);
    public final int variant;

    public PairMapperC(int n) {
        this.variant = n;
    }

    @Override
    public final Object apply(Object p1) {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                return ((TransactionsDataSource)p1).networkState;
            }
            case 1: 
        }
        return ((TransactionsDataSource)p1).refreshState;
    }
}
