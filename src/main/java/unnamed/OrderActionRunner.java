/*
 * Two actions on the BtcTransactionDataSource that a BtcTransactionDataSourceFactory's
 * liveData.h() returns. Id 0 calls invalidate() on it as a BasePagingSource and id 1 calls b() on
 * it. A null source turns either action into a no-op.
 */
package unnamed;

import app.paging.BasePagingSource;
import app.transactions.btc.BtcTransactionDataSource;
import app.transactions.btc.BtcTransactionDataSourceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderActionRunner extends Lambda implements i0.y.b.a {
    // Selects the action run by this instance.
    public final int id;
    public final Object target;

    @Override
    public final Object invoke() {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // Ids other than 0 and 1 throw a NullPointerException.
                throw null;
            }
            m1.w.e dataSource = (BtcTransactionDataSource) ((BtcTransactionDataSourceFactory) target).liveData.h();
            if (dataSource != null) {
                dataSource.b();
            }
            return i0.s.a;
        }
        // Unlike the factories read elsewhere through sourceLiveData, this factory's field is
        // named liveData.
        BasePagingSource pagingSource = (BtcTransactionDataSource) ((BtcTransactionDataSourceFactory) target).liveData.h();
        if (pagingSource != null) {
            pagingSource.invalidate();
        }
        return i0.s.a;
    }

    public OrderActionRunner(int i, Object o) {
        super(0);
        id = i;
        target = o;
    }
}
