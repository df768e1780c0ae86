/*
 * Runs one of two actions on the data source read from a TransactionDataSourceFactory's
 * sourceLiveData: index 0 calls retry and index 1 calls b. The index is fixed when the object is
 * built.
 */
package app.data.btc.transactions;

import i0.s;
import i0.y.c.m;

public final class ListingCallbackAction extends m implements i0.y.b.a {
    public final int index;
    /**
     * The field is typed Object but is always cast to TransactionDataSourceFactory in invoke, so
     * any other object fails with ClassCastException.
     */
    public final Object factory;

    public ListingCallbackAction(int i, Object obj) {
        super(0);
        this.index = i;
        this.factory = obj;
    }

    // 0 retries the current data source, 1 invalidates it
    @Override
    public final Object invoke() {
        int i = this.index;
        if (i == 0) {
            BtcTransactionsDataSource dataSource = (BtcTransactionsDataSource) ((TransactionDataSourceFactory) this.factory).sourceLiveData.h();
            // The source is read again on every call, so the action reaches whatever
            // sourceLiveData.h() returns at that moment. A null result makes the call do nothing.
            if (dataSource != null) {
                dataSource.retry();
            }
            return s.a;
        }
        if (i == 1) {
            BtcTransactionsDataSource dataSource = (BtcTransactionsDataSource) ((TransactionDataSourceFactory) this.factory).sourceLiveData.h();
            if (dataSource != null) {
                dataSource.b();
            }
            return s.a;
        }
        // Any index other than 0 or 1 reaches throw null, which throws NullPointerException.
        throw null;
    }
}
