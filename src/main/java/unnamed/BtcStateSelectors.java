package unnamed;

import androidx.arch.core.util.Function;
import app.pagination.config.TxDetailDataSource;

/**
 * Maps the BTC transaction detail's TxDetailDataSource to one of its state fields:
 * networkStateInstance picks networkState and initialLoadInstance picks refreshState.
 */
public final class BtcStateSelectors<I, O> implements Function {
    public static final BtcStateSelectors networkStateInstance = new BtcStateSelectors<>(0);
    public static final BtcStateSelectors initialLoadInstance = new BtcStateSelectors<>(1);
    public final int variant;

    public BtcStateSelectors(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object source) {
        switch (this.variant) {
            case 0:
                return ((TxDetailDataSource) source).networkState;
            case 1:
                return ((TxDetailDataSource) source).refreshState;
            default:
                // Any other variant has no mapping and throws a NullPointerException.
                throw null;
        }
    }
}
