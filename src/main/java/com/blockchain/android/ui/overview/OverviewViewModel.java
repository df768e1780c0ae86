package com.blockchain.android.ui.overview;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.di.Event;
import app.currency.store.CurrencyPreferences;
import app.paging.Listing;
import app.paging.NetworkState;
import app.ads.AdLoadListener;
import app.ads.AdLoader2;
import app.ads.AdSize;
import app.explorer.state.TransactionPager;
import app.explorer.state.ViewState;
import app.coin.overview.CoinOverviewDataSourceFactory;
import app.data.livedata.BillingDao;

import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.ads.ForceUpdateAdsKt;
import com.mopub.nativeads.AdapterHelper;

import d.g.d.w.j;

import i0.s;

import m1.e0.t;
import m1.r.g0;
import m1.r.t0;
import m1.w.y;

import unnamed.e;
import unnamed.h0;

import x1.a.a;

/**
 * Drives the overview list and its banner ad. The list is rebuilt each time baseIdInput changes,
 * and the current banner result is handed to the new data source.
 */
public final class OverviewViewModel extends t0 {
  public final TransactionPager overviewRepository;
  public final Application application;
  public final CurrencyPreferences sharedPreferencesRepository;
  /**
   * Firebase remote config to check for feature flags
   */
  public final j firebaseRemoteConfig;
  /**
   * Ad loader utilities to help us load and destroy banner ads
   */
  public final AdLoader2 adLoader;
  /**
   * Holds the latest banner outcome: Loaded, Failed, or NonAds when the ads check fails.
   */
  public final g0<Event<ViewState>> bannerState;
  /**
   * Dao providing the force update ads settings
   */
  public final BillingDao forceUpdateDao;

  /**
   * forceUpdateAdsLiveData is the live data of the force update ads settings
   */
  public final LiveData<ForceUpdateAds> forceUpdateAdsLiveData;

  /**
   * forceUpdateAds is the last model passed in to load the banner ads
   */
  public ForceUpdateAds forceUpdateAds;

  /**
   * baseIdInput is the core mutable live data to input the baseId for individual details
   */
  public final g0<String> baseIdInput;
  /**
   * pagedData is the LiveData<Listing> for getting the data from network while
   * exposing list, network state, refresh state, refresh and retry functions
   */
  public final LiveData<Listing<Object>> pagedData;
  /**
   * pagedList is the LiveData<PagedList> only taken from pagedData
   */
  public final LiveData<y<Object>> pagedList;
  /**
   * networkState is the LiveData<NetworkState> only taken from pagedData
   */
  public final LiveData<NetworkState> networkState;

  /**
   * The Overview View Models class constructor
   *
   * @param overviewRepository The Crypto overviewRepository
   * @param sharedPreferencesRepository The App details shared preferences repository
   */
  public OverviewViewModel(TransactionPager overviewRepository,
      Application application,
      CurrencyPreferences sharedPreferencesRepository, j firebaseRemoteConfig) {
    this.overviewRepository = overviewRepository;
    this.application = application;
    this.sharedPreferencesRepository = sharedPreferencesRepository;
    this.firebaseRemoteConfig = firebaseRemoteConfig;
    adLoader = new AdLoader2();
    bannerState = new g0<>();
    forceUpdateDao = LocalBillingDatabase.Companion.getInstance(application).skuDao();
    forceUpdateAdsLiveData = forceUpdateDao.getForceUpdateAds();
    baseIdInput = new g0<>();
    pagedData =
        MediaSessionCompat.Y(baseIdInput, input -> {
          // Currency is read on each input change, so a new currency only applies after the next
          // baseId is posted.
          String currency = sharedPreferencesRepository.getSelectedCurrency();
          Event<ViewState> bannerEvent = bannerState.h();
          // A null banner event gives a null viewState, so a source can be built before any banner
          // result exists.
          ViewState viewState = bannerEvent != null ? bannerEvent.getContentIfNotHandled() : null;
          CoinOverviewDataSourceFactory sourceFactory =
              new CoinOverviewDataSourceFactory(overviewRepository.api, input, "", currency,
                  overviewRepository.compositeDisposable, viewState);
          // mask 14 leaves the last three arguments to their defaults
          LiveData pagedListData =
              MediaSessionCompat.A0(sourceFactory, overviewRepository.pagingConfig, null, null, null, 14);
          // refreshState and networkStateData both come from sourceLiveData, so they follow the
          // newest data source the factory creates.
          LiveData refreshState = MediaSessionCompat.y0(sourceFactory.dataSourceLiveData, e.b);
          LiveData networkStateData = MediaSessionCompat.y0(sourceFactory.dataSourceLiveData, e.a);
          // The 0 instance is passed as retry and the 1 instance as refresh, matching the Listing
          // argument order.
          h0 retry = new h0(0, sourceFactory);
          h0 refresh = new h0(1, sourceFactory);
          return new Listing<>(pagedListData, networkStateData, refreshState, refresh, retry);
        });
    pagedList = MediaSessionCompat.y0(pagedData, PagedListMapper.INSTANCE);
    networkState = MediaSessionCompat.y0(pagedData, NetworkStateMapper.INSTANCE);
  }

  /**
   * This is to load banner ads from third party networks
   *
   * @param context The context to load the ads with
   */
  public final void loadBannerAds(Context context, ForceUpdateAds forceUpdateAds) {
    // Stored before the check, so reloadAds can reuse it even when ads are off for this call.
    this.forceUpdateAds = forceUpdateAds;

    if (t.v0(firebaseRemoteConfig, context)) {
      // mask 8 leaves the fourth argument to its default
      adLoader.loadNativeAds(context,
          ForceUpdateAdsKt.overviewBannerNative(forceUpdateAds),
          ForceUpdateAdsKt.useMediationAds(forceUpdateAds),
          false,
          new AdLoadListener() {

            @Override public void onAdLoaded(View view) {
              bannerState.n(new Event<>(new ViewState.Loaded(view)));
              a.d_5.a("Mopub Loaded", new Object[0]);
            }

            @Override public void onAdFailed(String error) {
              bannerState.n(new Event<>(new ViewState.Failed(error)));
              a.d_5.c("Mopub: " + error, new Object[0]);
            }
          },
          AdSize.NATIVE_SMALL,
          new AdapterHelper(context, 0, 2),
          new AdEventListener());
    } else {
      // Observers always receive a banner state, even when no ad request is made.
      bannerState.n(new Event<>(new ViewState.NonAds(s.a)));
    }
  }

  /**
   * Reloads the banner ads with the application context and the
   * last [forceUpdateAds] when ads are enabled.
   */
  public final void reloadAds() {
    // Uses the application context held by the view model; forceUpdateAds is null if loadBannerAds
    // never ran.
    if (t.v0(firebaseRemoteConfig, application)) {
      loadBannerAds(application, forceUpdateAds);
    }
  }

  @Override public void onCleared() {
    super.onCleared();
    // The data sources were given this shared composite, so clearing it ends their pending
    // requests too.
    overviewRepository.compositeDisposable.d();
    adLoader.destroyAds();
  }
}
