/*
 * Two actions on the EthBlockDetailDataSource that an EthBlockDataSourceFactory's
 * dataSourceLiveData.h() returns. Id 0 calls invalidate() on it as a BasePagingSource and id 1
 * calls b() on it. A null source makes either action do nothing.
 */
package unnamed;

import app.explorer.eth.blockdetail.EthBlockDataSourceFactory;
import app.explorer.eth.blockdetail.EthBlockDetailDataSource;
import app.paging.BasePagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterActionRunner extends Lambda implements i0.y.b.a {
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
            m1.w.e dataSource = (EthBlockDetailDataSource) ((EthBlockDataSourceFactory) target).dataSourceLiveData.h();
            if (dataSource != null) {
                dataSource.b();
            }
            return i0.s.a;
        }
        // invalidate() is reached through the BasePagingSource type of the same source object.
        BasePagingSource pagingSource = (EthBlockDetailDataSource) ((EthBlockDataSourceFactory) target).dataSourceLiveData.h();
        if (pagingSource != null) {
            pagingSource.invalidate();
        }
        return i0.s.a;
    }

    public PresenterActionRunner(int i, Object o) {
        super(0);
        id = i;
        target = o;
    }
}
