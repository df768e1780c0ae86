/*
 * Holds the state behind a block detail screen for three chains. A hash set on btcHashTrigger,
 * bchHashTrigger or ethHashTrigger is turned by DetailSourceFactory into a Listing, and separate
 * paged-list and network-state LiveData are derived from that Listing through PagedListMapper and
 * NetworkStateMapper. Alongside this, it loads one small native ad and posts the outcome as an
 * Event to adState, which DetailSourceFactory reads when it builds a listing. The three listings
 * share one container from compositeDisposable$delegate, which onCleared passes to d() before
 * destroying ads. loadAds must run before reloadAds, retryEth or refreshEth, because only loadAds
 * stores forceUpdateAds.
 */
package com.blockchain.android.ui.block.detail;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.ads.AdLoadListener;
import app.ads.AdLoader2;
import app.ads.AdSize;
import app.currency.store.CurrencyPreferences;
import app.di.Event;
import app.explorer.eth.blockdetail.EthBlockPagerConfig;
import app.explorer.state.ViewState;
import app.paging.Listing;
import app.paging.NetworkState;
import app.transactions.btc.BtcTransactionPagingParams;
import app.transactions.paging2.TransactionPagingParams;

import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.ads.ForceUpdateAdsKt;
import com.blockchain.android.model.billing.BlockchantPro;
import com.mopub.nativeads.AdapterHelper;

import d.g.d.w.j;

import i0.g;
import i0.s;
import i0.y.c.k;

import m1.e0.t;
import m1.r.g0;
import m1.r.t0;
import m1.w.y;

import p1.a.p.c.a;

public final class BlockDetailViewModel extends t0 {
    public final BtcTransactionPagingParams btcBlockDetailRepository;
    public final TransactionPagingParams bchBlockDetailRepository;
    public final EthBlockPagerConfig ethBlockDetailRepository;
    public final Application application;
    public final j firebaseRemoteConfig;
    public final CurrencyPreferences sharedPreferencesRepository;
    public boolean pendingAdLoad;
    /**
     * Set only by loadAds and read back by reloadAds, so it stays null until the first loadAds
     * call.
     */
    public ForceUpdateAds forceUpdateAds;
    public final AdLoader2 adLoader;
    /**
     * Receives ViewState.Loaded with the ad view, ViewState.Failed with the reason, or
     * ViewState.NonAds when t.v0 rejects ads, each wrapped in an Event.
     */
    public final g0<Event<ViewState>> adState;
    /**
     * Supplies the container that all three chains' data source factories share;
     * getCompositeDisposable reads it for DetailSourceFactory, and onCleared calls d() on it.
     */
    public final g compositeDisposable$delegate;
    /**
     * Each hash set here is mapped through DetailSourceFactory kind 1 into a new BTC Listing, and
     * btcPagedList and btcNetworkState are derived from btcListing.
     */
    public final g0<String> btcHashTrigger;
    public final LiveData<Listing<Object>> btcListing;
    public final LiveData<y<Object>> btcPagedList;
    public final LiveData<NetworkState> btcNetworkState;
    /**
     * BCH counterpart of btcHashTrigger, mapped through DetailSourceFactory kind 0.
     */
    public final g0<String> bchHashTrigger;
    public final LiveData<Listing<Object>> bchListing;
    public final LiveData<y<Object>> bchPagedList;
    public final LiveData<NetworkState> bchNetworkState;
    /**
     * ETH counterpart, mapped through DetailSourceFactory kind 2; retryEth and refreshEth act on
     * the Listing it produces.
     */
    public final g0<String> ethHashTrigger;
    public final LiveData<Listing<Object>> ethListing;
    public final LiveData<y<Object>> ethPagedList;
    public final LiveData<NetworkState> ethNetworkState;
    /**
     * Opened with the application in the constructor; forceUpdateAdsData comes from its sku DAO
     * and proStatus from its purchase DAO, both exposed for observers.
     */
    public final LocalBillingDatabase billingDatabase;
    public final LiveData<ForceUpdateAds> forceUpdateAdsData;
    public final LiveData<BlockchantPro> proStatus;

    /**
     * DetailSourceFactory holds the view model as a plain Object, so it reaches the shared
     * container through this static accessor rather than through the delegate field.
     */
    public static final a getCompositeDisposable(BlockDetailViewModel model) {
        return (a) model.compositeDisposable$delegate.getValue();
    }

    /**
     * Stores forceUpdateAds for later reloads. When t.v0 holds for the remote config and context,
     * it requests one NATIVE_SMALL ad with the ad unit and mediation flag derived from
     * forceUpdateAds; otherwise it posts NonAds at once. Callers learn the result only through
     * adState.
     */
    public final void loadAds(Context context, ForceUpdateAds forceUpdateAds) {
        k.e(context, "context");
        k.e(forceUpdateAds, "forceUpdateAds");
        this.forceUpdateAds = forceUpdateAds;
        if (t.v0(this.firebaseRemoteConfig, context)) {
            AdLoader2 adLoader = this.adLoader;
            String adUnitId = ForceUpdateAdsKt.blockDetailBannerNative(forceUpdateAds);
            AdSize adSize = AdSize.NATIVE_SMALL;
            boolean useMediationAds = ForceUpdateAdsKt.useMediationAds(forceUpdateAds);
            k.e(context, "context");
            AdapterHelper helper = new AdapterHelper(context, 0, 2);
            // mask 8 leaves the fourth argument at its default value
            adLoader.loadNativeAds(context, adUnitId, useMediationAds, false, new AdLoadListener() {
                @Override
                public void onAdLoaded(View view) {
                    k.e(view, "view");
                    adState.n(new Event<>(new ViewState.Loaded(view)));
                    Object[] args = new Object[0];
                    x1.a.a.d_5.a("Mopub Loaded", args);
                }

                @Override
                public void onAdFailed(String reason) {
                    // The failure reason is stored in ViewState.Failed and is also prefixed with
                    // "Mopub: " to form the message passed to x1.a.a.d_5.c.
                    adState.n(new Event<>(new ViewState.Failed(reason)));
                    String message = "Mopub: " + reason;
                    Object[] args = new Object[0];
                    x1.a.a.d_5.c(message, args);
                }
            }, adSize, helper, new NativeAdListener2());
        } else {
            // With ads turned off, NonAds carrying s.a is posted so that observers of adState
            // still receive an outcome.
            this.adState.n(new Event<>(new ViewState.NonAds(s.a)));
        }
    }

    /**
     * Reloads the ad first, which throws if loadAds has never run, then invokes the current ETH
     * Listing's retry action. If no ETH hash has produced a Listing yet, or the Listing has no
     * retry, only the ad reload happens.
     */
    public final void retryEth() {
        this.reloadAds();
        Listing listing = this.ethListing.getValue();
        if (listing != null) {
            i0.y.b.a retry = listing.retry;
            if (retry != null) {
                retry.invoke();
            }
        }
    }

    /**
     * Same sequence as retryEth, but it invokes refresh, which DetailSourceFactory builds as
     * PresenterActionRunner kind 0 over the ETH factory.
     */
    public final void refreshEth() {
        this.reloadAds();
        Listing listing = this.ethListing.getValue();
        if (listing != null) {
            i0.y.b.a refresh = listing.refresh;
            if (refresh != null) {
                refresh.invoke();
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        ((a) this.compositeDisposable$delegate.getValue()).d();
        // Ads are destroyed only when t.v0 holds for the application, the same check loadAds makes
        // with its own context.
        if (t.v0(this.firebaseRemoteConfig, this.application)) {
            this.adLoader.destroyAds();
        }
    }

    /**
     * Everything is wired here. Each chain's Listing field must be assigned before its paged-list
     * and network-state LiveData are derived, because those derivations read the Listing field.
     */
    public BlockDetailViewModel(BtcTransactionPagingParams btcBlockDetailRepository, TransactionPagingParams bchBlockDetailRepository, EthBlockPagerConfig ethBlockDetailRepository, Application application, j firebaseRemoteConfig, CurrencyPreferences sharedPreferencesRepository) {
        super();
        k.e(btcBlockDetailRepository, "btcBlockDetailRepository");
        k.e(bchBlockDetailRepository, "bchBlockDetailRepository");
        k.e(ethBlockDetailRepository, "ethBlockDetailRepository");
        k.e(application, "application");
        k.e(firebaseRemoteConfig, "firebaseRemoteConfig");
        k.e(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.btcBlockDetailRepository = btcBlockDetailRepository;
        this.bchBlockDetailRepository = bchBlockDetailRepository;
        this.ethBlockDetailRepository = ethBlockDetailRepository;
        this.application = application;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.sharedPreferencesRepository = sharedPreferencesRepository;
        this.adLoader = new AdLoader2();
        this.adState = new g0<>();
        // The delegate is built from CompositeDisposableFactory.INSTANCE, whose invoke returns a
        // new p1.a.p.c.a.
        this.compositeDisposable$delegate = p1.a.p.i.a.b2(CompositeDisposableFactory.INSTANCE);
        this.btcHashTrigger = new g0<>();
        // BTC uses DetailSourceFactory kind 1, BCH uses 0 and ETH uses 2. Each chain's mappers use
        // the matching instance: second, first and third.
        LiveData data = MediaSessionCompat.Y(this.btcHashTrigger, new DetailSourceFactory<>(1, this));
        k.d(data, "Transformations.map(requ\u2026isposable\n        )\n    }");
        this.btcListing = data;
        data = MediaSessionCompat.y0(this.btcListing, PagedListMapper.second);
        k.d(data, "Transformations.switchMa\u2026       it.pagedList\n    }");
        this.btcPagedList = data;
        data = MediaSessionCompat.y0(this.btcListing, NetworkStateMapper.second);
        k.d(data, "Transformations.switchMa\u2026    it.networkState\n    }");
        this.btcNetworkState = data;
        this.bchHashTrigger = new g0<>();
        data = MediaSessionCompat.Y(this.bchHashTrigger, new DetailSourceFactory<>(0, this));
        k.d(data, "Transformations.map(requ\u2026isposable\n        )\n    }");
        this.bchListing = data;
        data = MediaSessionCompat.y0(this.bchListing, PagedListMapper.first);
        k.d(data, "Transformations.switchMa\u2026       it.pagedList\n    }");
        this.bchPagedList = data;
        data = MediaSessionCompat.y0(this.bchListing, NetworkStateMapper.first);
        k.d(data, "Transformations.switchMa\u2026    it.networkState\n    }");
        this.bchNetworkState = data;
        this.ethHashTrigger = new g0<>();
        data = MediaSessionCompat.Y(this.ethHashTrigger, new DetailSourceFactory<>(2, this));
        k.d(data, "Transformations.map(requ\u2026isposable\n        )\n    }");
        this.ethListing = data;
        data = MediaSessionCompat.y0(this.ethListing, PagedListMapper.third);
        k.d(data, "Transformations.switchMa\u2026       it.pagedList\n    }");
        this.ethPagedList = data;
        data = MediaSessionCompat.y0(this.ethListing, NetworkStateMapper.third);
        k.d(data, "Transformations.switchMa\u2026    it.networkState\n    }");
        this.ethNetworkState = data;
        this.billingDatabase = LocalBillingDatabase.Companion.getInstance(this.application);
        this.forceUpdateAdsData = this.billingDatabase.skuDao().getForceUpdateAds();
        this.proStatus = this.billingDatabase.purchaseDao().observeBlockchainPro();
    }

    /**
     * Uses the application as the context and the last stored forceUpdateAds. If loadAds has not
     * run, forceUpdateAds is null and the method ends by throwing instead of loading.
     */
    public final void reloadAds() {
        Application application = this.application;
        if (this.forceUpdateAds == null) {
            k.l("forceUpdateAds");
            throw null;
        } else {
            this.loadAds(application, this.forceUpdateAds);
        }
    }
}
