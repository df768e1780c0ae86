/*
 * Runs one of two actions, chosen by the id given at construction, on the source that a
 * BlocksDataSourceFactory's sourceLiveData.h() returns. Id 0 subscribes to the source's
 * disposable, with errors going to an ErrorConsumer around ErrorLogger, and stores the
 * subscription in the source's compositeDisposable. Id 1 calls b() on the source. A null source
 * makes either case a no-op.
 */
package unnamed;

import app.xlm.paging.BlocksDataSourceFactory;
import app.xlm.paging.BlocksPagingSource;
import app.xlm.paging.EmptyAction;
import app.xlm.paging.ErrorConsumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddToDisposableAction extends Lambda implements i0.y.b.a {
    // Selects the action run by this instance.
    public final int id;
    /**
     * Every path casts target to BlocksDataSourceFactory, so a target of any other type fails with
     * ClassCastException when invoked.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // Any id other than 0 or 1 ends here with a NullPointerException.
                throw null;
            }
            m1.w.e dataSource = (BlocksPagingSource) ((BlocksDataSourceFactory) target).sourceLiveData.h();
            if (dataSource != null) {
                dataSource.b();
            }
            return i0.s.a;
        }
        BlocksPagingSource source = ((BlocksDataSourceFactory) target).sourceLiveData.h();
        if (source != null) {
            p1.a.p.b.b disposable = source.disposable;
            if (disposable != null) {
                // The value from m1.e0.t.e is what gets subscribed to, not the raw disposable.
                p1.a.p.b.b scheduled = m1.e0.t.e(disposable);
                EmptyAction emptyAction = EmptyAction.INSTANCE;
                app.xlm.paging.ErrorLogger errorLogger = app.xlm.paging.ErrorLogger.INSTANCE;
                p1.a.p.c.b subscription = scheduled.a(emptyAction, new ErrorConsumer(errorLogger));
                p1.a.p.c.a compositeDisposable = source.compositeDisposable;
                // The subscription is kept by the source's compositeDisposable and is not
                // returned; invoke() returns i0.s.a either way.
                compositeDisposable.b(subscription);
            }
        }
        return i0.s.a;
    }

    public AddToDisposableAction(int i, Object o) {
        // super(0) gives the Lambda an arity of zero, matching the no-argument invoke().
        super(0);
        id = i;
        target = o;
    }
}
