/*
 * Pages a coin's overview: h builds the first page from four api responses combined into a
 * ZipOverView, and f fetches further pages of 15 news items after a cursor. Both map their
 * response into a list of mixed row objects, store the next cursor in nextPageCursor, which e
 * returns, and set loadingState, plus refreshState in h only. On success the list goes to the
 * callback and disposable is cleared. On error the throwable is passed to Outlines.postError and
 * setRetry keeps a retry action holding the same params and callback. Each subscription is handed
 * to Outlines.addTo with the shared compositeDisposable.
 */
package app.coin.overview;

import app.data.livedata.DataSource.AdsItemView;
import app.market.socket.CoinbaseApi;
import app.paging.NetworkState;
import app.explorer.state.ViewState;
import app.outline.Outlines;

import com.blockchain.android.model.coinbase.CoinbaseNewsResponse;
import com.blockchain.android.model.coinbase.CoinbaseStatsResponse;
import com.blockchain.android.model.coinbase.DataInfo;
import com.blockchain.android.model.coinbase.DataItemNews;
import com.blockchain.android.model.coinbase.DataSummary;
import com.blockchain.android.model.coinbase.Pagination;
import com.blockchain.android.model.coinbase.ZipOverView;
import com.blockchain.explorer.R;

import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import m1.e0.t;
import m1.r.g0;
import m1.w.j;

import p1.a.p.b.h;

public final class CoinOverviewDataSource extends j {
    public final CoinbaseApi api;
    public final String baseId;
    public final String locale;
    public final String quoteId;
    /**
     * Shared with the factory and every other source it builds; each subscription from h and f is
     * handed to Outlines.addTo with it.
     */
    public final p1.a.p.c.a compositeDisposable;
    /**
     * Only a ViewState.Loaded value adds a row: its view is wrapped in an AdsItemView placed first
     * in the initial list, while any other value, or null, adds nothing.
     */
    public final ViewState selectedItem;

    /**
     * Overwritten by every successful response from h or f with that response's next cursor, or
     * with an empty string when it has none.
     */
    public String nextPageCursor = "";

    /**
     * Set to RUNNING at the start of both h and f, then to SUCCESS or through Outlines.postError
     * when the load ends.
     */
    public final g0<NetworkState> loadingState = new g0<>();
    /**
     * Holds a value only after a failed load: setRetry fills it from the error handlers, and each
     * success handler sets it back to null.
     */
    public p1.a.p.b.b disposable;
    /**
     * Changed only by h, so loading later pages in f leaves it at the state of the initial load.
     */
    public final g0<NetworkState> refreshState = new g0<>();

    public CoinOverviewDataSource(CoinbaseApi api, String baseId, String locale, String quoteId,
                                  p1.a.p.c.a compositeDisposable, ViewState selectedItem) {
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
    }

    // Keeps the action that retries a failed load, or clears it when the action is null
    public static final void setRetry(CoinOverviewDataSource dataSource, p1.a.p.e.a action) {
        if (action == null) {
            dataSource.disposable = null;
        } else {
            dataSource.disposable = new p1.a.p.f.e.a.a(action);
        }
    }

    /**
     * Loads the first page; unlike f, it changes both state holders and adds the ad, header, info
     * and title rows before the news.
     */
    @Override
    public void h(j.c params, j.b callback) {
        k.e(params, "params");
        k.e(callback, "callback");

        loadingState.n(NetworkState.RUNNING);
        refreshState.n(NetworkState.RUNNING);

        //Create porcelain data
        h overviewPorcelain = h.i(api.getAssetInfo(baseId, locale),
                api.getAssetStatsNow(baseId, quoteId),
                api.getNews(baseId, 15),
                api.getAssetSummary(baseId, quoteId,"hour",  false),
                new ZipOverViewFunctionAdapter(ZipOverViewFunction.INSTANCE)

        ).b(0L, TimeUnit.MILLISECONDS)
                .f(o -> {
                    // Rows are added in a fixed order: optional ad, Top, optional DataInfo,
                    // optional title, news. With a Loaded selection, data info and three stories,
                    // the list has 7 entries: AdsItemView, Top, DataInfo, the title id, then the
                    // three DataItemNews.
                    ZipOverView zipOverView = (ZipOverView) o;
                    List<Object> list = new ArrayList<>();
                    if(selectedItem instanceof ViewState.Loaded) {
                        list.add(new AdsItemView(((ViewState.Loaded)selectedItem).view));
                    }
                    // A missing pagination object and a missing next cursor both give an empty
                    // cursor, and f returns at once when its key is empty.
                    Pagination pagination = zipOverView.getCoinNewsResponse().getPagination();
                    nextPageCursor = pagination != null && pagination.getNextStartingAfter() != null ?
                            pagination.getNextStartingAfter() : "";

                    // Summary data may be missing; then every Top field taken from it is null, and
                    // only statsResponse and the image url can still be set.
                    DataSummary summary = zipOverView.getSummaryCoinResponse().getData();
                    DataInfo dataInfo = zipOverView.getInfoResponse().getDataInfo();
                    Top top = new Top(
                            summary != null ? summary.getCurrency() : null,
                            summary != null ? summary.getMarketCap() : null,
                            summary != null ? summary.getPercentChange() : null,
                            summary != null ? summary.getLatest() : null,
                            zipOverView.getStatsResponse(),
                            summary != null ? summary.getName() : null,
                            dataInfo != null ? dataInfo.getImageUrl() : null,
                            summary != null ? summary.getBase() : null);

                    list.add(top);

                    // Added after Top only when the info response has data; it is the same
                    // DataInfo whose image url went into Top.
                    if (zipOverView.getInfoResponse().getDataInfo() != null) {
                        list.add(zipOverView.getInfoResponse().getDataInfo());
                    }

                    // The title entry is added only when at least one story follows, so a null or
                    // empty news list leaves no title.
                    if(zipOverView.getCoinNewsResponse().getData() != null && !zipOverView.getCoinNewsResponse().getData().isEmpty()) {
                        // R.string.top_stories is an int, so this entry is a boxed Integer among
                        // the row objects.
                        list.add(R.string.top_stories);
                    }
                    List<DataItemNews> news = zipOverView.getCoinNewsResponse().getData();
                    // A null news list adds nothing, since passing null to addAll would throw.
                    list.addAll(news != null ? news : new ArrayList<DataItemNews>());

                    return list;
                });

        //Send the data, or keep a retry for a failed load
        h overviewObservable = t.f(overviewPorcelain);
        // Runs with the mapped list: it marks both states SUCCESS, delivers the list through
        // callback.a and clears any stored retry now that the load has worked.
        final class InitialLoadSuccessHandler extends m implements Function1 {
            @Override
            public Object f(Object o) {
                List list = (List) o;
                loadingState.n(NetworkState.SUCCESS);
                refreshState.n(NetworkState.SUCCESS);
                callback.a(list);
                disposable = null;
                return s.a;
            }

            public InitialLoadSuccessHandler() {
                super(1);
            }
        }
        InitialLoadSuccessHandler successHandler = new InitialLoadSuccessHandler();
        // On failure both states receive the error, and an InitialLoadAction with the same params
        // and callback is stored, so running it calls h again from the start.
        final class InitialLoadErrorHandler extends m implements Function1 {
            @Override
            public Object f(Object o) {
                Throwable throwable = (Throwable) o;
                Outlines.postError(throwable, NetworkState.Companion, loadingState);
                Outlines.postError(throwable, NetworkState.Companion, refreshState);
                setRetry(CoinOverviewDataSource.this,
                        new InitialLoadAction(CoinOverviewDataSource.this, params, callback));
                return s.a;
            }

            public InitialLoadErrorHandler() {
                super(1);
            }
        }
        // mask 2 leaves onComplete at its default
        p1.a.p.c.b subscription = p1.a.p.g.a.b(overviewObservable, new InitialLoadErrorHandler(), null,
                successHandler, 2);
        // The subscription goes to Outlines.addTo together with compositeDisposable, the instance
        // shared by all sources of one factory.
        Outlines.addTo(subscription, "$this$addTo", compositeDisposable, "compositeDisposable", subscription);

    }

    /**
     * Loads the page after the key in params.a; it adds only DataItemNews rows, with no ad, Top,
     * info or title entries.
     */
    @Override
    public void f(j.d_2 params, j.a callback) {
        k.e(params, "params");
        k.e(callback, "callback");

        // An empty key returns before any state change or request, and callback is never called
        // for it.
        if(((CharSequence) params.a).length() == 0) {
            return;
        }

        // Only loadingState is set here; refreshState keeps what h last gave it.
        loadingState.n(NetworkState.RUNNING);

        //Create porcelain data
        h newsPorcelain = api.getNewsAfter(
                baseId,
                15,
                (String) params.a/*next_cursor*/)
                .f(o -> {
                    CoinbaseNewsResponse response = (CoinbaseNewsResponse) o;
                    // Same rule as in h: a missing pagination object or next cursor stores an
                    // empty string.
                    Pagination pagination = response.getPagination();
                    nextPageCursor = pagination != null && pagination.getNextStartingAfter() != null ?
                            pagination.getNextStartingAfter() : "";
                    List<Object> list = new ArrayList<>();
                    List<DataItemNews> news = response.getData();
                    list.addAll(news != null ? news : new ArrayList<DataItemNews>());
                    return list;
               });

        //Send the data, or keep a retry for a failed load
        h newsObservable = t.f(newsPorcelain);
        // Marks loadingState SUCCESS, passes the news rows to callback.a and clears the stored
        // retry.
        final class AfterLoadSuccessHandler extends m implements Function1 {
            @Override
            public Object f(Object o) {
                List list = (List) o;
                loadingState.n(NetworkState.SUCCESS);
                callback.a(list);
                disposable = null;
                return s.a;
            }

            public AfterLoadSuccessHandler() {
                super(1);
            }
        }
        AfterLoadSuccessHandler successHandler = new AfterLoadSuccessHandler();
        // Sends the error to loadingState only and stores an AfterLoadAction with the same params
        // and callback, so running it repeats f with the same key.
        final class AfterLoadErrorHandler extends m implements Function1 {
            @Override
            public Object f(Object o) {
                Throwable throwable = (Throwable) o;
                Outlines.postError(throwable, NetworkState.Companion, loadingState);
                setRetry(CoinOverviewDataSource.this,
                        new AfterLoadAction(CoinOverviewDataSource.this, params, callback));
                return s.a;
            }

            public AfterLoadErrorHandler() {
                super(1);
            }
        }
        // mask 2 leaves onComplete at its default
        p1.a.p.c.b subscription = p1.a.p.g.a.b(newsObservable, new AfterLoadErrorHandler(), null,
                successHandler, 2);
        Outlines.addTo(subscription, "$this$addTo", compositeDisposable, "compositeDisposable", subscription);

    }

    /**
     * Returns after checking its arguments; callback is never called, so this source supplies
     * nothing for this request.
     */
    @Override
    public void g(j.d_2 params, j.a callback) {
        k.e(params, "params");
        k.e(callback, "callback");
    }

    /**
     * Ignores item and returns the cursor from the latest successful response of h or f, or the
     * empty string before any.
     */
    @Override
    public Object e(Object item) {
        return nextPageCursor;
    }

    /**
     * Header row built in h from the summary, stats and info responses; h passes null for every
     * summary field when summary data is missing.
     */
    public static final class Top {
        public final String currency;
        public final String marketCap;
        public final Double percentChange;
        public final String latest;
        public final CoinbaseStatsResponse statsResponse;
        public final String name;
        public final String urlImage;
        public final String base;

        public Top(String currency, String marketCap, Double percentChange, String latest,
                          CoinbaseStatsResponse statsResponse, String name, String urlImage, String base) {
            k.e(statsResponse, "statsResponse");

            this.currency = currency;
            this.marketCap = marketCap;
            this.percentChange = percentChange;
            this.latest = latest;
            this.statsResponse = statsResponse;
            this.name = name;
            this.urlImage = urlImage;
            this.base = base;
        }

        /**
         * Equal when o is this same object, or is a Top whose eight fields all match through k.a.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Top) {
                    Top other = (Top) o;
                    if (k.a(currency, other.currency) && k.a(marketCap, other.marketCap)
                            && k.a(percentChange, other.percentChange) && k.a(latest, other.latest)
                            && k.a(statsResponse, other.statsResponse) && k.a(name, other.name)
                            && k.a(urlImage, other.urlImage) && k.a(base, other.base)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Folds the eight fields in constructor order, multiplying by 31 after each field but the
         * last and counting null as 0, so currency's hash is multiplied by 31 seven times.
         */
        @Override
        public int hashCode() {
            int result = (currency != null ? currency.hashCode() : 0) * 31;
            result = (result + (marketCap != null ? marketCap.hashCode() : 0)) * 31;
            result = (result + (percentChange != null ? percentChange.hashCode() : 0)) * 31;
            result = (result + (latest != null ? latest.hashCode() : 0)) * 31;
            result = (result + (statsResponse != null ? statsResponse.hashCode() : 0)) * 31;
            result = (result + (name != null ? name.hashCode() : 0)) * 31;
            result = (result + (urlImage != null ? urlImage.hashCode() : 0)) * 31;
            return result + (base != null ? base.hashCode() : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("Top(currency=").append(currency).append(", marketCap=").append(marketCap)
                    .append(", percentChange=").append(percentChange).append(", latest=").append(latest)
                    .append(", statsResponse=").append(statsResponse).append(", name=").append(name)
                    .append(", urlImage=").append(urlImage).append(", base=").append(base).append(")")
                    .toString();
        }
    }

}
