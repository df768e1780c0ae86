/*
 * Runs against a BtcTransactionDataSourceFactory and acts on the BtcTransactionDataSource
 * currently held in its dataSourceLiveData. Variant 0 calls addDisposable on it and variant 1
 * calls b on it. If the LiveData holds no value, both variants return Unit.INSTANCE without doing
 * anything.
 */
package unnamed;

import app.paging.BasePagingSource;
import transactions.bitcoin.BtcTransactionDataSource;
import transactions.bitcoin.BtcTransactionDataSourceFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSubscriptionAction extends Lambda implements i0.y.b.a {
    public final int variant;
    public final Object receiver;

    @Override
    public final Object invoke() {
        Object object;
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                object = this.receiver;
                // Reads dataSourceLiveData, not sourceLiveData. A null value ends the call, and a
                // non-null value must be a BasePagingSource for the cast below.
                object = (BtcTransactionDataSource)((BtcTransactionDataSourceFactory)object).dataSourceLiveData.getValue();
                if (object == null) return Unit.INSTANCE;
                ((BasePagingSource)object).addDisposable();
                return Unit.INSTANCE;
            }
            case 1: 
        }
        object = this.receiver;
        // For variant 1 the same source must be castable to m1.w.e before b is called.
        object = (BtcTransactionDataSource)((BtcTransactionDataSourceFactory)object).dataSourceLiveData.getValue();
        if (object == null) return Unit.INSTANCE;
        ((m1.w.e)object).b();
        return Unit.INSTANCE;
    }

    public ClearSubscriptionAction(int n, Object object) {
        super(0);
        this.variant = n;
        this.receiver = object;
    }
}
