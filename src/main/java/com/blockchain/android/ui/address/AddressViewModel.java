package com.blockchain.android.ui.address;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.ads.ForceUpdateAdsKt;
import com.blockchain.android.ui.tx.NativeEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mopub.nativeads.AdapterHelper;

import app.ads.AdLoadListener;
import app.ads.AdLoader2;
import app.ads.AdSize;
import app.bch.transactions.address.AddressPagedListArgs;
import app.bch.transactions.address.AddressTransactionsFactory;
import app.bitcoin.transactions.paging.TransactionsDataSource;
import app.bitcoin.transactions.paging.TransactionsDataSourceFactory;
import app.bitcoin.transactions.paging.TransactionsPagingParams;
import app.di.Event;
import app.explorer.eth.transactions.PagingParams;
import app.explorer.state.ViewState;
import app.paging.Listing;
import app.paging.NetworkState;

import i0.s;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import m1.e0.t;
import m1.r.g0;
import m1.r.t0;
import m1.w.y;

import unnamed.DisposeCallbackAction;
import unnamed.FieldSelector;
import unnamed.PairMapperC;
import unnamed.PairMapperE;
import unnamed.SwapActionRunner;

/**
 * Address lookup for BTC, BCH and ETH. Each coin has its own input: an address set on it builds a
 * fresh paged listing of that address (address, balance, transactions), which the paged list and
 * network state of that coin follow. The ad state decides whether the first page carries an ad.
 */
public final class AddressViewModel extends t0 {
    public final TransactionsPagingParams btcRepository;
    public final AddressPagedListArgs bchRepository;
    public final PagingParams ethRepository;
    public final Application application;
    public final FirebaseRemoteConfig firebaseRemoteConfig;

    public final AdLoader2 adLoader = new AdLoader2();
    public final g0<Event<ViewState>> bannerState = new g0<>();
    public final LiveData<ForceUpdateAds> forceUpdateAdsLiveData;
    public ForceUpdateAds forceUpdateAds;
    public final p1.a.p.c.a compositeDisposable = new p1.a.p.c.a();

    public final g0<String> btcAddressInput = new g0<>();
    public final LiveData<Listing<Object>> btcResults;
    public final LiveData<y<Object>> btcPagedList;
    public final LiveData<NetworkState> btcNetworkState;

    public final g0<String> bchAddressInput = new g0<>();
    public final LiveData<Listing<Object>> bchResults;
    public final LiveData<y<Object>> bchPagedList;
    public final LiveData<NetworkState> bchNetworkState;

    public final g0<String> ethAddressInput = new g0<>();
    public final LiveData<Listing<Object>> ethResults;
    public final LiveData<y<Object>> ethPagedList;
    public final LiveData<NetworkState> ethNetworkState;

    public AddressViewModel(TransactionsPagingParams btcRepository, AddressPagedListArgs bchRepository,
            PagingParams ethRepository, Application application, FirebaseRemoteConfig firebaseRemoteConfig) {
        super();
        this.btcRepository = btcRepository;
        this.bchRepository = bchRepository;
        this.ethRepository = ethRepository;
        this.application = application;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        forceUpdateAdsLiveData = LocalBillingDatabase.Companion.getInstance(application).skuDao().getForceUpdateAds();

        btcResults = MediaSessionCompat.Y(btcAddressInput, address -> {
            TransactionsDataSourceFactory factory = new TransactionsDataSourceFactory(btcRepository.api, compositeDisposable, address, currentAdState());
            LiveData pagedList = MediaSessionCompat.A0(factory, btcRepository.pageListConfig, null, null, null, 14);
            LiveData refreshState = MediaSessionCompat.y0(factory.sourceLiveData, PairMapperC.FUNC2);
            LiveData networkState = MediaSessionCompat.y0(factory.sourceLiveData, PairMapperC.FUNC1);
            // Retry runs the kept failed load again; refresh drops the source so a new one loads
            // from the start.
            i0.y.b.a<s> retry = () -> {
                TransactionsDataSource source = factory.sourceLiveData.h();
                if (source != null) {
                    source.retry();
                }
                return s.a;
            };
            i0.y.b.a<s> refresh = () -> {
                TransactionsDataSource source = factory.sourceLiveData.h();
                if (source != null) {
                    source.b();
                }
                return s.a;
            };
            return new Listing<Object>(pagedList, networkState, refreshState, refresh, retry);
        });
        btcPagedList = MediaSessionCompat.y0(btcResults, listing -> listing.pagedList);
        btcNetworkState = MediaSessionCompat.y0(btcResults, listing -> listing.networkState);

        bchResults = MediaSessionCompat.Y(bchAddressInput, address -> {
            AddressTransactionsFactory factory = new AddressTransactionsFactory(bchRepository.api, compositeDisposable, address, currentAdState());
            LiveData pagedList = MediaSessionCompat.A0(factory, bchRepository.pageListConfig, null, null, null, 14);
            LiveData refreshState = MediaSessionCompat.y0(factory.sourceLiveData, FieldSelector.INITIAL_STATE);
            LiveData networkState = MediaSessionCompat.y0(factory.sourceLiveData, FieldSelector.NETWORK_STATE);
            return new Listing<Object>(pagedList, networkState, refreshState,
                    unitAction(new SwapActionRunner(1, factory)), unitAction(new SwapActionRunner(0, factory)));
        });
        bchPagedList = MediaSessionCompat.y0(bchResults, listing -> listing.pagedList);
        bchNetworkState = MediaSessionCompat.y0(bchResults, listing -> listing.networkState);

        ethResults = MediaSessionCompat.Y(ethAddressInput, address -> {
            app.explorer.eth.transactions.AddressTransactionsFactory factory =
                    new app.explorer.eth.transactions.AddressTransactionsFactory(ethRepository.api, compositeDisposable, address, currentAdState());
            LiveData pagedList = MediaSessionCompat.A0(factory, ethRepository.pageListConfig, null, null, null, 14);
            LiveData refreshState = MediaSessionCompat.y0(factory.sourceLiveData, PairMapperE.FUNC2);
            LiveData networkState = MediaSessionCompat.y0(factory.sourceLiveData, PairMapperE.FUNC1);
            return new Listing<Object>(pagedList, networkState, refreshState,
                    unitAction(new DisposeCallbackAction(1, factory)), unitAction(new DisposeCallbackAction(0, factory)));
        });
        ethPagedList = MediaSessionCompat.y0(ethResults, listing -> listing.pagedList);
        ethNetworkState = MediaSessionCompat.y0(ethResults, listing -> listing.networkState);
    }

    /** The ad state when a listing is built; null until the first ad result arrives. */
    private ViewState currentAdState() {
        Event<ViewState> event = bannerState.h();
        return event != null ? event.peekContent() : null;
    }

    private static i0.y.b.a<s> unitAction(Function0<?> action) {
        return () -> {
            action.invoke();
            return s.a;
        };
    }

    /**
     * Loads the address banner when ads are to be shown; otherwise bannerState gets NonAds at once.
     * Either way each result reaches bannerState as a new Event, which starts the address lookup.
     */
    public final void loadBannerAd(Context context, ForceUpdateAds forceUpdateAds) {
        if (t.v0(firebaseRemoteConfig, context)) {
            this.forceUpdateAds = forceUpdateAds;
            adLoader.loadNativeAds(context, ForceUpdateAdsKt.addressDetailBannerNative(forceUpdateAds),
                    ForceUpdateAdsKt.useMediationAds(forceUpdateAds), false, new AdLoadListener() {
                        @Override
                        public void onAdFailed(String error) {
                            bannerState.n(new Event<>(new ViewState.Failed(error)));
                        }

                        @Override
                        public void onAdLoaded(View view) {
                            bannerState.n(new Event<>(new ViewState.Loaded(view)));
                        }
                    }, AdSize.NATIVE_SMALL, new AdapterHelper(context, 0, 2), new NativeEventListener());
        } else {
            bannerState.n(new Event<>(new ViewState.NonAds(Unit.INSTANCE)));
        }
    }

    private static void run(LiveData<Listing<Object>> results, boolean refresh) {
        Listing<Object> listing = results.getValue();
        // Nothing to do until an address has produced a listing.
        if (listing != null) {
            i0.y.b.a<s> action = refresh ? listing.refresh : listing.retry;
            if (action != null) {
                action.invoke();
            }
        }
    }

    public final void refreshBtcAddresses() {
        run(btcResults, true);
    }

    public final void refreshBchAddresses() {
        run(bchResults, true);
    }

    public final void refreshEthAddresses() {
        run(ethResults, true);
    }

    public final void retryBtcAddresses() {
        run(btcResults, false);
    }

    public final void retryBchAddresses() {
        run(bchResults, false);
    }

    public final void retryEthAddresses() {
        run(ethResults, false);
    }

    /** The retries the search screen runs on an address result. */
    public final void retryAddressBtc() {
        retryBtcAddresses();
    }

    public final void retryAddressBch() {
        retryBchAddresses();
    }

    public final void retryAddressEth() {
        retryEthAddresses();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        compositeDisposable.d();
        adLoader.destroyAds();
    }
}
