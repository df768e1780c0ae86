/*
 * Lets paging code observe one state of a BtcTransactionDataSource through a shared androidx
 * Function instance. The input is cast, so any other type fails with a ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;

import app.transactions.btc.BtcTransactionDataSource;

/**
 * Reads a state of a BtcTransactionDataSource: initialLoadSelector (id 0) gives refreshState and
 * networkStateSelector (id 1) gives networkState.
 */
public final class BtcSourceStateSelector<I, O> implements Function {
    public static final BtcSourceStateSelector initialLoadSelector = new BtcSourceStateSelector<>(0);
    public static final BtcSourceStateSelector networkStateSelector = new BtcSourceStateSelector<>(1);
    public final int id;

    @Override
    public final Object apply(Object o) {
        if (id == 0) {
            return ((BtcTransactionDataSource) o).refreshState;
        }
        if (id == 1) {
            return ((BtcTransactionDataSource) o).networkState;
        }
        // Ids other than 0 and 1 throw a NullPointerException, and such ids can come only through
        // the public constructor.
        throw null;
    }

    public BtcSourceStateSelector(int i) {
        id = i;
    }
}
