/*
 * Creates a fresh CoinOverviewDataSource on every call to a, giving each one the api, ids, locale,
 * compositeDisposable and selectedItem held here. Each new source is passed to
 * dataSourceLiveData.n before it is returned.
 */
package app.coin.overview;

import app.market.socket.CoinbaseApi;
import app.explorer.state.ViewState;

import i0.y.c.k;

import m1.r.g0;

public final class CoinOverviewDataSourceFactory extends m1.w.e.b<String, Object> {

    public final CoinbaseApi api;
    public final String baseId;
    public final String locale;
    public final String quoteId;
    /**
     * This one instance goes to every source built here, so all their subscriptions are handed to
     * Outlines.addTo with it.
     */
    public final p1.a.p.c.a compositeDisposable;
    public final ViewState selectedItem;
    // Receives every data source this factory creates
    public final g0<CoinOverviewDataSource> dataSourceLiveData;

    public CoinOverviewDataSourceFactory(
            CoinbaseApi api, String baseId,
            String locale, String quoteId,
            p1.a.p.c.a compositeDisposable,
            ViewState selectedItem) {
        k.e(api, "api");
        k.e(baseId, "baseId");
        k.e(locale, "locale");
        k.e(compositeDisposable, "compositeDisposable");
        this.api = api;
        this.baseId = baseId;
        this.locale = locale;
        this.quoteId = quoteId;
        this.compositeDisposable = compositeDisposable;
        this.selectedItem = selectedItem;
        this.dataSourceLiveData = new g0<>();
    }

    @Override
    public m1.w.e<String, Object> a() {
        CoinOverviewDataSource dataSource = new CoinOverviewDataSource(api, baseId, locale, quoteId,
                compositeDisposable, selectedItem);
        dataSourceLiveData.n(dataSource);
        return dataSource;
    }
}
