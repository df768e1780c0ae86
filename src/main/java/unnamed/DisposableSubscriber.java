/*
 * Runs one of two actions, chosen by the id, on the CoinOverviewDataSource that a
 * CoinOverviewDataSourceFactory's dataSourceLiveData.h() returns. Id 0 subscribes to the source's
 * disposable and stores the resulting subscription in the source's compositeDisposable. Id 1 calls
 * b() on the source. A null source, or a null disposable for id 0, makes the call a no-op.
 */
package unnamed;

import app.coin.overview.CoinOverviewDataSource;
import app.coin.overview.CoinOverviewDataSourceFactory;
import app.coin.overview.NoOpAction;
import app.coin.overview.PrintStackTraceConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisposableSubscriber extends Lambda implements Function0 {
    // Selects the action run by this instance.
    public final int id;
    public final Object target;

    @Override
    public final Object invoke() {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // Any id besides 0 and 1 throws a NullPointerException.
                throw null;
            }
            m1.w.e dataSource = (CoinOverviewDataSource) ((CoinOverviewDataSourceFactory) target).dataSourceLiveData.h();
            if (dataSource != null) {
                dataSource.b();
            }
            return Unit.INSTANCE;
        }
        CoinOverviewDataSource source = ((CoinOverviewDataSourceFactory) target).dataSourceLiveData.h();
        if (source != null) {
            p1.a.p.b.b disposable = source.disposable;
            if (disposable != null) {
                // NoOpAction.INSTANCE and PrintStackTraceConsumer.INSTANCE are the two handlers
                // passed to a(...) on the value that m1.e0.t.e returns.
                p1.a.p.c.b subscription = m1.e0.t.e(disposable).a(NoOpAction.INSTANCE, PrintStackTraceConsumer.INSTANCE);
                p1.a.p.c.a compositeDisposable = source.compositeDisposable;
                // The subscription is kept by the source's compositeDisposable, not by this
                // object.
                compositeDisposable.b(subscription);
            }
        }
        return Unit.INSTANCE;
    }

    public DisposableSubscriber(int i, Object o) {
        super(0);
        id = i;
        target = o;
    }
}
