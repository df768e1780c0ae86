/*
 * Holds the data source with the params and callback of a failed call to f, and run repeats f with
 * them, so the same key is requested again.
 */
package app.coin.overview;

import m1.w.j;

// Retries loading the page after the given key
public final class AfterLoadAction implements p1.a.p.e.a {

    public final CoinOverviewDataSource dataSource;
    public final j.d_2 params;
    public final j.a callback;

    public AfterLoadAction(CoinOverviewDataSource dataSource, j.d_2 params, j.a callback) {
        this.dataSource = dataSource;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        dataSource.f(params, callback);
    }
}
