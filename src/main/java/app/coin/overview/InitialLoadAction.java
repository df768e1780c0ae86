/*
 * Holds the data source with the params and callback of a failed initial load, and run calls h
 * again with them from the start.
 */
package app.coin.overview;

import m1.w.j;

// Retries the initial load
public final class InitialLoadAction implements p1.a.p.e.a {

    public final CoinOverviewDataSource dataSource;
    public final j.c params;
    public final j.b callback;

    public InitialLoadAction(CoinOverviewDataSource dataSource, j.c params, j.b callback) {
        this.dataSource = dataSource;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        dataSource.h(params, callback);
    }
}
