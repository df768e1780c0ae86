package unnamed;

import app.coin.overview.CoinOverviewDataSource;
import app.coin.overview.CoinOverviewDataSourceFactory;

import i0.s;

/**
 * Actions on the newest CoinOverviewDataSource of a factory. Id 0 retries: it runs the data
 * source's stored retry of a failed load, if any, and keeps the subscription in the source's
 * composite. Id 1 refreshes: it invalidates the data source, so the factory makes a new one.
 */
public final class h0 implements i0.y.b.a<s> {
    // Selects the action run by this instance.
    public final int id;
    public final Object target;

    @Override
    public final s invoke() {
        int id = this.id;
        CoinOverviewDataSource dataSource = ((CoinOverviewDataSourceFactory) target).dataSourceLiveData.h();
        // A null source makes either id a no-op. Ids other than 0 and 1 throw a
        // NullPointerException.
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            if (dataSource != null) {
                dataSource.b();
            }
            return s.a;
        }
        if (dataSource != null && dataSource.disposable != null) {
            p1.a.p.b.b retry = dataSource.disposable;
            p1.a.p.c.b subscription = new p1.a.p.b.b(retry.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()))
                    .a(() -> { }, x1.a.a.d_5::d);
            dataSource.compositeDisposable.b(subscription);
        }
        return s.a;
    }

    public h0(int i, Object o) {
        id = i;
        target = o;
    }
}
