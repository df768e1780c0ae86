package unnamed;

import app.calmevia.CalmeViaFactory;
import app.calmevia.CalmeViaSource;
import app.paging.BasePagingSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry actions for an CalmeViaFactory. Id 0 invalidates the current source and id 1 calls b()
 * on it.
 */
public final class EthRetryAction extends Lambda implements i0.y.b.a {
    // Selects the action run by this instance.
    public final int id;
    public final Object target;

    @Override
    public final Object invoke() {
        int id = this.id;
        // A null source makes either id a no-op. Ids other than 0 and 1 throw a
        // NullPointerException.
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            m1.w.e dataSource = (CalmeViaSource) ((CalmeViaFactory) target).sourceLiveData.h();
            if (dataSource != null) {
                dataSource.b();
            }
            return i0.s.a;
        }
        BasePagingSource pagingSource = (CalmeViaSource) ((CalmeViaFactory) target).sourceLiveData.h();
        if (pagingSource != null) {
            pagingSource.invalidate();
        }
        return i0.s.a;
    }

    public EthRetryAction(int i, Object o) {
        super(0);
        id = i;
        target = o;
    }
}
