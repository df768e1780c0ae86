/*
 * Maps a BchTxDataSource to one of its state fields: the shared FUNC1 instance (variant 0) returns
 * networkState and FUNC2 (variant 1) returns refreshState.
 */
package unnamed;

import androidx.arch.core.util.Function;
import app.transactions.paging.BchTxDataSource;

public final class AccountPairSelector<I, O>
implements Function {
    public static final AccountPairSelector FUNC1 = new AccountPairSelector<>(0);
    public static final AccountPairSelector FUNC2 = new AccountPairSelector<>(1);
    public final int variant;

    public AccountPairSelector(int n) {
        this.variant = n;
    }

    @Override
    public final Object apply(Object p1) {
        switch (this.variant) {
            default: {
                // Any variant other than 0 or 1 reaches this and throws a NullPointerException.
                throw null;
            }
            case 0: {
                return ((BchTxDataSource)p1).networkState;
            }
            case 1: 
        }
        return ((BchTxDataSource)p1).refreshState;
    }
}
