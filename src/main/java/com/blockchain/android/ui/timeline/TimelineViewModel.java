/*
 * Drives the timeline screen. Each value posted to refreshSignal rebuilds a paged coin-search
 * listing, and a native banner ad is loaded into bannerResult as an Event holding Loaded, Failed
 * or NonAds. A listing is built from the repository's api, page config and shared disposable,
 * together with the currency selected and the banner held at refresh time. timelinePagedList and
 * timelineNetworkState follow the newest listing through switchMap. loadBanner stores the ad
 * settings that refreshBanner later reuses. onCleared clears the image cache, disposes the
 * repository's disposable and, when t.v0 holds, destroys the ads.
 */
package com.blockchain.android.ui.timeline;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import m1.w.y;

import app.di.Event;
import app.currency.store.CurrencyPreferences;
import app.paging.Listing;
import app.paging.NetworkState;
import app.data.livedata.BillingDao;
import app.ads.AdLoadListener;
import app.ads.AdLoader2;
import app.ads.AdSize;
import app.explorer.state.ViewState;
import app.search.factory.CoinSearchFactory;
import app.search.paging.CoinSearchDataSourceFactory;
import app.search.paging.SearchItem;

import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.ads.ForceUpdateAdsKt;
import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mopub.nativeads.AdapterHelper;

import kotlin.Unit;

import m1.e0.t;

import unnamed.TimelineDataSourceProvider;
import unnamed.TimelineMappers;

public final class TimelineViewModel extends AndroidViewModel {

    /**
     * Created once in the constructor and reused by every loadBanner call.
     */
    public final AdLoader2 adManager;
    public final MutableLiveData<Event<ViewState>> bannerResult = new MutableLiveData<>();
    /**
     * The last settings that loadBanner received after passing its t.v0 check; refreshBanner
     * reloads with them, and the field stays null until such a call.
     */
    public ForceUpdateAds forceUpdateAds;
    public final LiveData<ForceUpdateAds> forceUpdateAdsLive;
    public final CoinSearchFactory timelineRepository;
    public final BillingDao billingDao;
    /**
     * Only the arrival of a value matters: each set or post, even of the same Unit, builds a new
     * listing.
     */
    public final MutableLiveData<Unit> refreshSignal;

    public final LiveData<Listing<SearchItem>> timelineResults;
    public final LiveData<y<SearchItem>> timelinePagedList;
    public final LiveData<NetworkState> timelineNetworkState;

    public final CurrencyPreferences preferencesRepository;

    public final FirebaseRemoteConfig remoteConfig;

    public TimelineViewModel(
            CoinSearchFactory repository,
            CurrencyPreferences sharedPreferencesRepository,
            Context context,
            FirebaseRemoteConfig firebaseRemoteConfig
    ) {
        super((Application) context);

        timelineRepository = repository;
        preferencesRepository = sharedPreferencesRepository;
        remoteConfig = firebaseRemoteConfig;

        adManager = new AdLoader2();
        billingDao = LocalBillingDatabase.Companion.getInstance(context).skuDao();
        forceUpdateAdsLive = billingDao.getForceUpdateAds();
        refreshSignal = new MutableLiveData<>();

        timelineResults = Transformations.map(refreshSignal, value -> {
            CoinSearchFactory searchFactory = timelineRepository;
            // Read on every refresh, so a currency change takes effect after the next refresh
            // signal.
            String base = preferencesRepository.getSelectedCurrency();
            // The banner is passed on if an event exists, though the fragment has already handled
            // it; otherwise the data source gets null.
            Event<ViewState> bannerEvent = bannerResult.getValue();
            ViewState banner = bannerEvent != null ? bannerEvent.peekContent() : null;
            // A new data source factory is made per refresh, and every one of them shares
            // searchFactory.compositeDisposable, which onCleared disposes.
            CoinSearchDataSourceFactory dataSourceFactory = new CoinSearchDataSourceFactory(
                    searchFactory.api, searchFactory.compositeDisposable, base, banner);
            // Paged list backed by the data source factory
            LiveData<y<SearchItem>> pagedList =
                    MediaSessionCompat.A0(dataSourceFactory, searchFactory.pageListConfig, null, null, null, 14);
            // Both state streams follow sourceLiveData, so they move to each new data source the
            // factory exposes; REFRESH_STATE feeds initialLoad and LOAD_STATE feeds networkState.
            LiveData<NetworkState> initialLoad =
                    Transformations.switchMap(dataSourceFactory.sourceLiveData, TimelineMappers.REFRESH_STATE);
            LiveData<NetworkState> networkState =
                    Transformations.switchMap(dataSourceFactory.sourceLiveData, TimelineMappers.LOAD_STATE);
            // The same provider class is built with 0 for retry and 1 for refresh, and both hold
            // this refresh's dataSourceFactory.
            TimelineDataSourceProvider retry = new TimelineDataSourceProvider(0, dataSourceFactory);
            TimelineDataSourceProvider refresh = new TimelineDataSourceProvider(1, dataSourceFactory);
            return new Listing<>(pagedList, networkState, initialLoad, refresh, retry);
        });
        // Observers of these two streams get the current listing's data; a refresh swaps the
        // source without them re-subscribing.
        timelinePagedList = Transformations.switchMap(timelineResults, TimelinePagedListMapper.INSTANCE);
        timelineNetworkState = Transformations.switchMap(timelineResults, TimelineNetworkStateMapper.INSTANCE);
    }

    /**
     * Loads a small native banner when t.v0 accepts the remote config and context, and otherwise
     * posts NonAds at once; either way the outcome reaches observers only through bannerResult.
     */
    public final void loadBanner(Context context, ForceUpdateAds forceUpdateAds) {
        if (t.v0(remoteConfig, context)) {
            // Saved before the load starts, so refreshBanner can repeat it with the same settings.
            this.forceUpdateAds = forceUpdateAds;
            adManager.loadNativeAds(context,
                    ForceUpdateAdsKt.timelineBannerNative(forceUpdateAds),
                    ForceUpdateAdsKt.useMediationAds(forceUpdateAds),
                    false,
                    new AdLoadListener() {
                        @Override
                        public void onAdFailed(String message) {
                            // postValue lets this callback run off the main thread; if several
                            // results are posted before the main thread runs, observers see only
                            // the last.
                            bannerResult.postValue(new Event(new ViewState.Failed(message)));
                            x1.a.a.d_5.c(
                                    "Mopub: " + message,
                                    new Object[0]
                            );
                        }

                        @Override
                        public void onAdLoaded(View view) {
                            bannerResult.postValue(new Event(new ViewState.Loaded(view)));
                            x1.a.a.d_5.a(
                                    "Mopub Loaded",
                                    new Object[0]
                            );
                        }
                    },
                    AdSize.NATIVE_SMALL,
                    new AdapterHelper(context, 0, 2),
                    new TimelineEventListener());
        } else {
            // Posted as an Event like the load results, so observers branch on the ViewState
            // subclass they receive.
            bannerResult.postValue(new Event(new ViewState.NonAds(Unit.INSTANCE)));
        }
    }

    public final void refreshBanner() {
        // Checks t.v0 with the application context before loadBanner checks it again. When the
        // check is false nothing is posted, unlike loadBanner, which posts NonAds.
        if (t.v0(remoteConfig, getApplication())) {
            Application application = getApplication();
            // Null if loadBanner has not yet passed its check, and in that case null is what
            // loadBanner receives and forwards to the ForceUpdateAdsKt helpers.
            ForceUpdateAds currentAds = forceUpdateAds;
            loadBanner(application, currentAds);
        }
    }

    @Override
    public void onCleared() {
        // Clears Glide's memory cache for the whole application, then disposes the disposable that
        // every refresh handed to its data source factory.
        Glide.get(getApplication()).clearMemory();
        timelineRepository.compositeDisposable.dispose();
        super.onCleared();
        // Ads are destroyed only if t.v0 is true at the time of clearing.
        if (t.v0(remoteConfig, getApplication())) {
            adManager.destroyAds();
        }
    }
}
