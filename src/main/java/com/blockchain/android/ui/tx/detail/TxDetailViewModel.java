/*
 * Holds the state behind a transaction detail screen: three paged transaction listings and a
 * native banner ad state. The BTC listing is keyed by a TxItem.Request, and the BCH and ETH
 * listings by a hash string. Each input MutableLiveData goes to MediaSessionCompat.Y with a
 * Function that builds a new data source factory and wraps it in a Listing, and
 * MediaSessionCompat.y0 with a selector turns that Listing LiveData into paged-list and
 * network-state LiveData. loadBannerAds writes Failed, Loaded or NonAds events into bannerState,
 * and each builder hands the ViewState held there at that moment to its factory. All factories
 * share one compositeDisposable, which onCleared ends together with the ad loader.
 */
package com.blockchain.android.ui.tx.detail;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.ads.ForceUpdateAdsKt;
import com.blockchain.android.model.billing.BlockchantPro;
import com.mopub.nativeads.AdapterHelper;

import app.di.Event;
import app.market.socket.BlockchainExplorerApi;
import app.network.api2.BlockchainApi;
import app.network.api2.BlockchainApi2;
import app.paging.Listing;
import app.paging.NetworkState;
import app.ads.AdLoadListener;
import app.ads.AdLoader2;
import app.ads.AdSize;
import app.transactions.paging.BchTxDataSourceFactory;
import app.transactions.paging.TransactionPagingConfig;
import app.pagination.config.TxDetailDataSourceFactory;
import app.pagination.config.PageSourceConfig;
import app.pagination.config.TxDetailDataSource.TxItem;
import app.calmevia.DetailSourceConfig;
import app.calmevia.CalmeViaFactory;
import app.explorer.state.ViewState;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.arch.core.util.Function;
import m1.e0.t;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import unnamed.AccountPairSelector;
import unnamed.BchRetryAction;
import unnamed.BtcRetryAction;
import unnamed.BtcStateSelectors;
import unnamed.EthRetryAction;
import unnamed.PairMapperD;

public final class TxDetailViewModel extends ViewModel {

    /**
     * The three sources behind the BTC, BCH and ETH listings; each builder reads its api and
     * pageListConfig only when a new input arrives.
     */
    public final PageSourceConfig btcTxDetailRepository;
    public final TransactionPagingConfig bchTxDetailRepository;
    public final DetailSourceConfig calmeViaRepository;
    public final Application application;
    public final FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Owned by this view model; every banner load goes through it, and onCleared calls destroyAds
     * on it.
     */
    public final AdLoader2 adLoader = new AdLoader2();
    /**
     * Written only by loadBannerAds through n(...), and read through h() by all three listing
     * builders.
     */
    public final m1.r.g0<Event<ViewState>> bannerState = new m1.r.g0<>();
    /**
     * One instance shared by every data source factory built here; the BTC factory gets its
     * composite field, the BCH and ETH factories get the object itself.
     */
    public final p1.a.p.c.a compositeDisposable;
    /**
     * Set only when loadBannerAds takes the ad path; reloadBannerAds throws if it is still unset.
     */
    public ForceUpdateAds forceUpdateAds;
    public boolean bannerShown;

    /**
     * Has two outcomes. If t.v0 returns true for the remote config and context, it stores
     * forceUpdateAds and starts a native ad load whose callbacks later post Loaded or Failed.
     * Otherwise it posts NonAds at once. A null context or forceUpdateAds throws before anything
     * else runs.
     */
    public final void loadBannerAds(Context context, ForceUpdateAds forceUpdateAds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(forceUpdateAds, "forceUpdateAds");
        if (t.v0(this.firebaseRemoteConfig, context)) {
            this.forceUpdateAds = forceUpdateAds;
            AdLoader2 adLoader = this.adLoader;
            AdapterHelper helper = new AdapterHelper(context, 0, 2);
            // The banner id and the mediation flag below both come from forceUpdateAds, so a
            // different ForceUpdateAds object can change which ad is requested.
            String bannerNativeId = ForceUpdateAdsKt.txDetailBannerNative(forceUpdateAds);
            AdSize adSize = AdSize.NATIVE_SMALL;
            boolean useMediationAds = ForceUpdateAdsKt.useMediationAds(forceUpdateAds);
            AdEventListener listener = new AdEventListener();
            Intrinsics.checkNotNullParameter(context, "context");
            adLoader.loadNativeAds(context, bannerNativeId, useMediationAds, false, new AdLoadListener() {
                @Override
                public void onAdFailed(String str) {
                    // Posts the failure text as a Failed event, then passes the same text, with
                    // "Mopub: " in front, to x1.a.a.d_5.c.
                    TxDetailViewModel.this.bannerState.n(new Event<>(new ViewState.Failed(str)));
                    String message = "Mopub: " +
                                     str;
                    Object[] args = new Object[0];
                    x1.a.a.d_5.c(message, args);
                }

                @Override
                public void onAdLoaded(View view) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    // The loaded ad view itself travels inside the Loaded event, so whoever reads
                    // bannerState gets the view to show.
                    TxDetailViewModel.this.bannerState.n(new Event<>(new ViewState.Loaded(view)));
                    x1.a.a.d_5.a("Mopub Loaded", new Object[0]);
                }
            }, adSize, helper, listener);
            // Leaving here keeps the NonAds event below from being posted right after an ad load
            // starts.
            return;
        }
        this.bannerState.n(new Event(new ViewState.NonAds(Unit.INSTANCE)));
    }

    /**
     * Repeats the last banner load, using the application as context. When t.v0 returns false it
     * does nothing at all, and unlike loadBannerAds it posts no NonAds event.
     */
    public final void reloadBannerAds() {
        if (t.v0(this.firebaseRemoteConfig, this.application)) {
            Application application = this.application;
            ForceUpdateAds forceUpdateAds = this.forceUpdateAds;
            // If loadBannerAds never took the ad path, forceUpdateAds is unset and an
            // UninitializedPropertyAccessException is thrown; the throw after it is never reached,
            // because that call always throws.
            if (forceUpdateAds != null) {
                loadBannerAds(application, forceUpdateAds);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("forceUpdateAds");
                throw null;
            }
        }
    }

    /**
     * Posting a request here makes the builder below create a new BTC factory and Listing. The
     * derived paged-list and network-state LiveData then follow that newest Listing.
     */
    public final MutableLiveData<TxItem.Request> btcRequests;
    public final LiveData<Listing<TxItem>> btcResult;
    public final LiveData<m1.w.y<TxItem>> btcPagedList;
    public final LiveData<NetworkState> btcNetworkState;
    /**
     * Each hash posted here, like each hash posted to ethHashes, makes a new factory and Listing
     * for that chain.
     */
    public final MutableLiveData<String> bchHashes;
    public final LiveData<Listing<TxItem>> bchResult;
    public final LiveData<m1.w.y<TxItem>> bchPagedList;
    public final LiveData<NetworkState> bchNetworkState;
    public final MutableLiveData<String> ethHashes;
    public final LiveData<Listing<Object>> ethResult;
    public final LiveData<m1.w.y<Object>> ethPagedList;
    public final LiveData<NetworkState> ethNetworkState;
    /**
     * Obtained through LocalBillingDatabase.Companion.getInstance with the application. The two
     * LiveData after it come from its sku and purchase DAOs, and nothing in this class writes to
     * them.
     */
    public final LocalBillingDatabase billingDatabase;
    public final LiveData<ForceUpdateAds> forceUpdateAdsData;
    public final LiveData<BlockchantPro> blockchantProData;

    /**
     * Each argument is checked for null before any field is set, so a null argument throws and no
     * listing is wired.
     */
    public TxDetailViewModel(PageSourceConfig btcTxDetailRepository, TransactionPagingConfig bchTxDetailRepository, DetailSourceConfig calmeViaRepository, Application application, FirebaseRemoteConfig firebaseRemoteConfig) {
        Intrinsics.checkNotNullParameter(btcTxDetailRepository, "btcTxDetailRepository");
        Intrinsics.checkNotNullParameter(bchTxDetailRepository, "bchTxDetailRepository");
        Intrinsics.checkNotNullParameter(calmeViaRepository, "calmeViaRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
        this.btcTxDetailRepository = btcTxDetailRepository;
        this.bchTxDetailRepository = bchTxDetailRepository;
        this.calmeViaRepository = calmeViaRepository;
        this.application = application;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.compositeDisposable = new p1.a.p.c.a();
        this.btcRequests = new MutableLiveData<>();
        // Each request builds a paged listing; the pending banner state is consumed and handed to the data source.
        LiveData<Listing<TxItem>> result = MediaSessionCompat.Y(this.btcRequests, new Function() {
            @Override
            public final Object apply(Object obj) {
                // A new TxDataSourceFactory is built on every request, so an earlier request's
                // factory is never reused.
                TxItem.Request txRequest = (TxItem.Request) obj;
                PageSourceConfig repository = TxDetailViewModel.this.btcTxDetailRepository;
                Intrinsics.checkNotNullExpressionValue(txRequest, "it");
                // All three listings read this same bannerState, whose event the fragment has
                // already handled; each request takes its latest state.
                Event<ViewState> bannerEvent = TxDetailViewModel.this.bannerState.h();
                // If h() returns null, for example before any banner load has posted, the factory
                // gets a null ViewState.
                ViewState viewState = bannerEvent != null ? (ViewState) bannerEvent.peekContent() : null;
                p1.a.p.c.a compositeDisposable = TxDetailViewModel.this.compositeDisposable;
                Intrinsics.checkNotNullParameter(txRequest, "request");
                Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
                BlockchainExplorerApi api = repository.api;
                // Takes the composite field of the shared disposable, not the object itself as the
                // BCH and ETH builders do.
                TxDetailDataSourceFactory factory = new TxDetailDataSourceFactory(api, compositeDisposable.composite, txRequest, viewState);
                // The Listing is built from the factory's paged list (A0 with the repository's
                // pageListConfig), two LiveData that BtcStateSelectors derives from
                // factory.sourceLiveData, and two BtcRetryAction objects over the same factory
                // that differ only by index 1 and 0.
                return new Listing<>(MediaSessionCompat.A0(factory, repository.pageListConfig, null, null, null, 14), MediaSessionCompat.y0(factory.sourceLiveData, BtcStateSelectors.networkStateInstance), MediaSessionCompat.y0(factory.sourceLiveData, BtcStateSelectors.initialLoadInstance), new BtcRetryAction(1, factory), new BtcRetryAction(0, factory));
            }
        });
        // checkNotNullExpressionValue throws if MediaSessionCompat.Y returned null; the string is
        // only the error message.
        Intrinsics.checkNotNullExpressionValue(result, "Transformations.map(txBt\u2026isposable\n        )\n    }");
        this.btcResult = result;
        // BTC uses secondInstance, index 1, of both selectors, and BCH further down uses index 0,
        // which matches the comment on those selector classes.
        LiveData liveData = MediaSessionCompat.y0(this.btcResult, PagedListSelector.secondInstance);
        Intrinsics.checkNotNullExpressionValue(liveData, "Transformations.switchMa\u2026cResult) { it.pagedList }");
        this.btcPagedList = liveData;
        LiveData liveData2 = MediaSessionCompat.y0(this.btcResult, NetworkStateSelector.secondInstance);
        Intrinsics.checkNotNullExpressionValue(liveData2, "Transformations.switchMa\u2026sult) { it.networkState }");
        this.btcNetworkState = liveData2;
        this.bchHashes = new MutableLiveData();
        // The local result is reused for the BCH chain; here the input is a hash string, checked
        // non-null before use.
        result = MediaSessionCompat.Y(this.bchHashes, new Function() {
            @Override
            public final Object apply(Object obj) {
                String str = (String) obj;
                TransactionPagingConfig repository = TxDetailViewModel.this.bchTxDetailRepository;
                Intrinsics.checkNotNullExpressionValue(str, "it");
                Event<ViewState> bannerEvent = TxDetailViewModel.this.bannerState.h();
                ViewState viewState = bannerEvent != null ? (ViewState) bannerEvent.peekContent() : null;
                p1.a.p.c.a compositeDisposable = TxDetailViewModel.this.compositeDisposable;
                Intrinsics.checkNotNullParameter(str, "hash");
                Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
                BlockchainApi api = repository.api;
                // BchTxDataSourceFactory gets the shared disposable object itself, the hash and
                // the current banner ViewState.
                BchTxDataSourceFactory factory = new BchTxDataSourceFactory(api, compositeDisposable, str, viewState);
                // Built like the BTC Listing, except that AccountPairSelector.FUNC1 and FUNC2
                // derive the two state LiveData and the retry objects are BchRetryAction.
                return new Listing<>(MediaSessionCompat.A0(factory, repository.pageListConfig, null, null, null, 14), MediaSessionCompat.y0(factory.sourceLiveData, AccountPairSelector.FUNC1), MediaSessionCompat.y0(factory.sourceLiveData, AccountPairSelector.FUNC2), new BchRetryAction(1, factory), new BchRetryAction(0, factory));
            }
        });
        Intrinsics.checkNotNullExpressionValue(result, "Transformations.map(txBc\u2026isposable\n        )\n    }");
        this.bchResult = result;
        // The locals liveData and liveData2 swap roles from the BTC chain, but each one is stored
        // in the field named for its own content.
        liveData2 = MediaSessionCompat.y0(this.bchResult, PagedListSelector.firstInstance);
        Intrinsics.checkNotNullExpressionValue(liveData2, "Transformations.switchMa\u2026hResult) { it.pagedList }");
        this.bchPagedList = liveData2;
        liveData = MediaSessionCompat.y0(this.bchResult, NetworkStateSelector.firstInstance);
        Intrinsics.checkNotNullExpressionValue(liveData, "Transformations.switchMa\u2026sult) { it.networkState }");
        this.bchNetworkState = liveData;
        this.ethHashes = new MutableLiveData<>();
        // ETH items are untyped, so this Listing and its paged list carry Object rather than
        // TxItem.
        LiveData<Listing<Object>> ethResultData = MediaSessionCompat.Y(this.ethHashes, new Function() {
            @Override
            public final Object apply(Object obj) {
                String str = (String) obj;
                DetailSourceConfig repository = TxDetailViewModel.this.calmeViaRepository;
                Intrinsics.checkNotNullExpressionValue(str, "it");
                Event<ViewState> bannerEvent = TxDetailViewModel.this.bannerState.h();
                ViewState viewState = bannerEvent != null ? (ViewState) bannerEvent.peekContent() : null;
                p1.a.p.c.a compositeDisposable = TxDetailViewModel.this.compositeDisposable;
                Intrinsics.checkNotNullParameter(str, "hash");
                Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
                BlockchainApi2 api = repository.api;
                // CalmeViaFactory is fed just like the BCH factory: the shared disposable object,
                // the hash and the current banner ViewState.
                CalmeViaFactory factory = new CalmeViaFactory(api, compositeDisposable, str, viewState);
                // PairMapperD.FUNC1 and FUNC2 derive the two state LiveData, and EthRetryAction
                // with index 1 and 0 supplies the retry objects.
                return new Listing<>(MediaSessionCompat.A0(factory, repository.pageListConfig, null, null, null, 14), MediaSessionCompat.y0(factory.sourceLiveData, PairMapperD.FUNC1), MediaSessionCompat.y0(factory.sourceLiveData, PairMapperD.FUNC2), new EthRetryAction(1, factory), new EthRetryAction(0, factory));
            }
        });
        Intrinsics.checkNotNullExpressionValue(ethResultData, "Transformations.map(txEt\u2026isposable\n        )\n    }");
        this.ethResult = ethResultData;
        // ETH has its own single-instance selectors, not the indexed ones the BTC and BCH chains
        // use.
        liveData = MediaSessionCompat.y0(this.ethResult, EthPagedListSelector.instance);
        Intrinsics.checkNotNullExpressionValue(liveData, "Transformations.switchMa\u2026hResult) { it.pagedList }");
        this.ethPagedList = liveData;
        LiveData<NetworkState> ethNetworkStateData = MediaSessionCompat.y0(this.ethResult, EthNetworkStateSelector.instance);
        Intrinsics.checkNotNullExpressionValue(ethNetworkStateData, "Transformations.switchMa\u2026sult) { it.networkState }");
        this.ethNetworkState = ethNetworkStateData;
        billingDatabase = LocalBillingDatabase.Companion.getInstance(application);
        this.forceUpdateAdsData = this.billingDatabase.skuDao().getForceUpdateAds();
        this.blockchantProData = this.billingDatabase.purchaseDao().observeBlockchainPro();
    }


    /**
     * Runs when the ViewModel is discarded. It calls d() on the shared disposable that every
     * factory holds and destroys all ads made through adLoader.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        compositeDisposable.d();
        adLoader.destroyAds();
    }
}
