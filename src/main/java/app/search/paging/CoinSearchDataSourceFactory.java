/*
 * Each call to a creates a new CoinSearchDataSource from the factory's API, compositeDisposable,
 * baseUrl and filter, and publishes it through sourceLiveData. Every source made here shares the
 * one compositeDisposable passed to the constructor.
 */
package app.search.paging;

import app.explorer.state.ViewState;
import app.market.socket.CoinbaseApi;

import i0.y.c.k;

import m1.r.g0;

public final class CoinSearchDataSourceFactory extends m1.w.e.b<String, SearchItem> {

  public final CoinbaseApi api;
  public final p1.a.p.c.a compositeDisposable;
  public final String baseUrl;
  public final ViewState searchFilter;
  public final g0<CoinSearchDataSource> sourceLiveData;

  @Override
  public m1.w.e<String, SearchItem> a() {
    CoinSearchDataSource dataSource = new CoinSearchDataSource(this.api, this.compositeDisposable, this.baseUrl, this.searchFilter);
    // sourceLiveData receives each new source, so the latest value is always the newest source.
    this.sourceLiveData.n(dataSource);
    return dataSource;
  }

  public CoinSearchDataSourceFactory(CoinbaseApi api, p1.a.p.c.a compositeDisposable, String baseUrl, ViewState searchFilter) {
    super();
    k.e(api, "api");
    k.e(compositeDisposable, "compositeDisposable");
    k.e(baseUrl, "base");
    this.api = api;
    this.compositeDisposable = compositeDisposable;
    this.baseUrl = baseUrl;
    this.searchFilter = searchFilter;
    this.sourceLiveData = new g0<>();
  }
}
