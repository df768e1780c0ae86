/*
 * Two actions on the EthTransactionDataSource that an EthTransactionDataSourceFactory's
 * dataSourceLiveData.h() returns. Id 0 calls invalidate() on it as a BasePagingSource and id 1
 * calls b() on it. Both return Unit.INSTANCE, and a null source makes either one a no-op.
 */
package unnamed;

import app.paging.BasePagingSource;
import transactions.ethereum.EthTransactionDataSource;
import transactions.ethereum.EthTransactionDataSourceFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelActionRunner extends Lambda implements Function0 {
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
            m1.w.e dataSource = (EthTransactionDataSource) ((EthTransactionDataSourceFactory) target).dataSourceLiveData.h();
            if (dataSource != null) {
                dataSource.b();
            }
            return Unit.INSTANCE;
        }
        // invalidate() is called through the BasePagingSource type of the same source object.
        BasePagingSource pagingSource = (EthTransactionDataSource) ((EthTransactionDataSourceFactory) target).dataSourceLiveData.h();
        if (pagingSource != null) {
            pagingSource.invalidate();
        }
        return Unit.INSTANCE;
    }

    public ViewModelActionRunner(int i, Object o) {
        super(0);
        id = i;
        target = o;
    }
}
