package com.blockchain.android.ui.historical;

import android.content.Context;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import app.di.Event;
import app.currency.store.CurrencyPreferences;
import app.api.holder.ApiDispatcherHolder;

import d.c.b.a.a;
import d.g.d.w.j;

import m1.e0.t;
import m1.r.g0;
import m1.r.t0;

/**
 * The Historical View model, keeps the repository and loads native ads
 * when ads are enabled
 */
public final class HistoricalViewModel extends t0 implements NativeAdsManager.Listener {

  public final ApiDispatcherHolder repository;

  public final j firebaseRemoteConfig;

  /**
   * The native ads manager, only created when ads are enabled
   */
  public NativeAdsManager mNativeAdsManager;

  /**
   * The live data boolean for ads to notify the responder
   * whether the ads were loaded
   */
  public final g0<Event<Boolean>> adsLoaded;

  /**
   * The Historical View models class constructor
   *
   * @param repository The Crypto Market repository
   * @param sharedPreferencesRepository The App details shared preferences repository
   * @param context The context used to load the ads
   */
  public HistoricalViewModel(ApiDispatcherHolder repository,
      CurrencyPreferences sharedPreferencesRepository, Context context,
      j firebaseRemoteConfig) {
    this.repository = repository;
    this.firebaseRemoteConfig = firebaseRemoteConfig;
    adsLoaded = new g0<>();
    // mNativeAdsManager stays null when this check fails, so any other code that touches it must
    // handle null.
    if (t.v0(firebaseRemoteConfig, context)) {
      // request ads from facebook if its on
      mNativeAdsManager = new NativeAdsManager(context,
          "BuildConfig.TIMELINE_BANNER_NATIVE",
          5);
      mNativeAdsManager.loadAds();
      mNativeAdsManager.setListener(this);
    }
  }

  /**
   * Observers of adsLoaded see true here and false from onAdError, each wrapped in a new Event.
   */
  @Override public void onAdsLoaded() {
    adsLoaded.n(new Event<>(true));
  }

  /**
   * Logs the ad error and reports that no ads were loaded
   */
  @Override public void onAdError(AdError adError) {
    // The null check lets a missing adError still be logged and reported as a failure instead of
    // throwing.
    String error = a.Q("Ads ")
        .append(adError != null ? adError.getErrorMessage() : null)
        .toString();
    x1.a.a.d_5.c(error, new Object[0]);
    adsLoaded.n(new Event<>(false));
  }
}
