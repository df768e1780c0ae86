/*
 * Backs a transaction list screen. It exposes paged transactions and their network state for a
 * ticker-selected currency, for a stream rebuilt through xlmRetryTrigger and another rebuilt
 * through ethRetryTrigger, and the native ad result in adState. Each value pushed to
 * currencyTicker, xlmRetryTrigger or ethRetryTrigger is turned by an anonymous mapper into a new
 * Listing around a fresh data source factory. The mapper singletons then project the paged list
 * and network state out of whichever Listing is current. Each factory receives the ad ViewState
 * that exists when its Listing is built, so a later ad result reaches a list only after its source
 * fires again.
 */
package com.blockchain.android.ui.tx;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.ads.ForceUpdateAdsKt;
import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.model.blockchain.eth.TransactionsItem;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;
import com.blockchain.android.model.xlm.RecordsItem;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mopub.nativeads.AdapterHelper;

import app.di.Event;
import app.data.livedata.BillingDao;
import app.data.livedata.DataSource;
import app.market.socket.BlockchainExplorerApi;
import app.market.socket.XlmApi;
import app.network.api2.BlockchainApi;
import app.network.api2.BlockchainApi2;
import app.paging.Listing;
import app.paging.NetworkState;
import app.ads.AdLoadListener;
import app.ads.AdLoader2;
import app.ads.AdSize;
import transactions.bitcoin.BtcDependencies;
import transactions.bitcoin.BtcTransactionDataSourceFactory;
import app.txlist.TransactionListConfig;
import app.txlist.TransactionListFactory;
import transactions.ethereum.EthDependencies;
import transactions.ethereum.EthTransactionDataSourceFactory;
import app.xlm.transactions.paging.TransactionDataSourceFactory;
import app.explorer.state.ViewState;
import app.xlm.paging.BlocksPagingConfig;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import m1.e0.t;
import m1.r.g0;
import m1.r.t0;
import m1.w.y;

import unnamed.BchListingAction;
import unnamed.BtcStateMapper;
import unnamed.EthListingAction;
import unnamed.EthStateMapper;
import unnamed.XlmListingAction;
import unnamed.ChartValueSelector;
import unnamed.ClearSubscriptionAction;
import unnamed.OrderSelector;

public final class TransactionsViewModel extends t0 {
    /**
     * Assigned only in loadAds when its t.v0 check passes, and reused by reloadAds, so it stays
     * null until then.
     */
    public ForceUpdateAds forceUpdateAds;
    public final BtcDependencies btcRepository;
    public final TransactionListConfig bchRepository;
    public final BlocksPagingConfig xlmRepository;
    public final EthDependencies ethRepository;
    public final Application application;
    public final FirebaseRemoteConfig firebaseRemoteConfig;
    public final AdLoader2 adLoader;
    /**
     * Receives Events wrapping a ViewState: Loaded with the ad view, Failed with the error text,
     * or NonAds when the t.v0 check in loadAds fails.
     */
    public final g0<Event<ViewState>> adState;
    /**
     * Passed to the Xlm and Eth data source factories and handled in onCleared, whereas the Btc
     * and Bch factories get their repositories' own compositeDisposable.
     */
    public final p1.a.p.c.a compositeDisposable;
    public final BillingDao billingDao;
    public final LiveData<ForceUpdateAds> forceUpdateAdsData;
    /**
     * Network ticker that decides which currency Listing currencyResults builds; each new value
     * produces a new Listing and factory.
     */
    public final g0<String> currencyTicker;
    public final LiveData<Listing<DataSource<TransactionsResponse>>> currencyResults;
    public final LiveData<y<DataSource<TransactionsResponse>>> currencyPagedList;
    public final LiveData<NetworkState> currencyNetworkState;
    /**
     * Its Unit value carries no data; each value pushed here only causes a fresh Xlm Listing to be
     * built, and ethRetryTrigger works the same way for Eth.
     */
    public final g0<Unit> xlmRetryTrigger;
    public final LiveData<Listing<DataSource<RecordsItem>>> xlmResults;
    public final LiveData<y<DataSource<RecordsItem>>> xlmPagedList;
    public final LiveData<NetworkState> xlmNetworkState;
    public final g0<Unit> ethRetryTrigger;
    public final LiveData<Listing<DataSource<TransactionsItem>>> ethResults;
    public final LiveData<y<DataSource<TransactionsItem>>> ethPagedList;
    public final LiveData<NetworkState> ethNetworkState;

    /**
     * When t.v0 passes for the remote config and context, stores forceUpdateAds and requests a
     * small native ad whose placement id and mediation flag are taken from forceUpdateAds.
     * Otherwise it puts NonAds into adState at once and leaves the stored forceUpdateAds as it
     * was.
     */
    public final void loadAds(Context context, ForceUpdateAds forceUpdateAds) {
        if (t.v0(firebaseRemoteConfig, context)) {
            this.forceUpdateAds = forceUpdateAds;
            AdLoader2 adLoader = this.adLoader;
            String placementId = ForceUpdateAdsKt.txBannerNative(forceUpdateAds);
            AdSize adSize = AdSize.NATIVE_SMALL;
            boolean useMediationAds = ForceUpdateAdsKt.useMediationAds(forceUpdateAds);
            AdapterHelper adapterHelper = new AdapterHelper(context, 0, 2);
            adLoader.loadNativeAds(context, placementId, useMediationAds, false, new AdLoadListener() {
                @Override
                public void onAdFailed(String error) {
                    // A failure stores the error text in a Failed state and logs it, and any
                    // Listing built after this hands Failed to its factory.
                    TransactionsViewModel.this.adState.n(new Event<>(new ViewState.Failed(error)));
                    x1.a.a.d_5.c("Mopub: " + error, new Object[0]);
                }

                @Override
                public void onAdLoaded(View view) {
                    // On success the loaded ad view travels inside the Loaded state, and lists
                    // built afterwards receive it through their factories.
                    TransactionsViewModel.this.adState.n(new Event<>(new ViewState.Loaded(view)));
                    x1.a.a.d_5.a("Mopub Loaded", new Object[0]);
                }
            }, adSize, adapterHelper, new NativeEventListener());
        } else {
            adState.n(new Event<>(new ViewState.NonAds(Unit.INSTANCE)));
        }
    }

    /**
     * Reloads the ads and asks the currency data source to retry.
     */
    public final void retry() {
        reloadAds();
        // Only the currency Listing is retried here; the Xlm and Eth lists are rebuilt by pushing
        // to their triggers. When currencyResults holds no Listing yet, or that Listing has no
        // retry function, only the ads are reloaded.
        Listing listing = currencyResults.getValue();
        if (listing != null) {
            Function0 retry = listing.retry;
            if (retry != null) {
                retry.invoke();
            }
        }
    }

    public TransactionsViewModel(BtcDependencies btcRepository, TransactionListConfig bchRepository,
            BlocksPagingConfig xlmRepository, EthDependencies ethRepository, Application application,
            FirebaseRemoteConfig firebaseRemoteConfig) {
        super();
        this.btcRepository = btcRepository;
        this.bchRepository = bchRepository;
        this.xlmRepository = xlmRepository;
        this.ethRepository = ethRepository;
        this.application = application;
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        adLoader = new AdLoader2();
        adState = new g0<>();
        compositeDisposable = new p1.a.p.c.a();
        // The billing DAO comes from the LocalBillingDatabase instance for this application, and
        // forceUpdateAdsData is its ForceUpdateAds LiveData.
        billingDao = LocalBillingDatabase.Companion.getInstance(application).skuDao();
        forceUpdateAdsData = billingDao.getForceUpdateAds();
        currencyTicker = new g0<>();
        // The mapper resolves the ticker with fromNetworkTicker. An unknown ticker, or any ordinal
        // other than 0 and 2, throws inside the mapping, so only tickers whose currency has a
        // branch below may be pushed to currencyTicker.
        LiveData currencyData = MediaSessionCompat.Y(currencyTicker, new m1.c.a.c.a() {
            @Override
            public Object a(Object o) {
                String ticker = (String) o;
                CryptoCurrency currency = CryptoCurrency.Companion.fromNetworkTicker(ticker);
                if (currency == null) {
                    throw new NotImplementedError();
                }
                Listing listing;
                // Only the currencies at ordinals 0 and 2 have a transaction source.
                switch (currency.ordinal()) {
                    case 0:
                        {
                            TransactionsViewModel model = TransactionsViewModel.this;
                            BtcDependencies repository = model.btcRepository;
                            // Snapshot of the ad state at build time: the ViewState from the Event
                            // returned by adState.h(), or null when that call returns null.
                            Event<ViewState> event = model.adState.h();
                            ViewState state = event != null ? event.peekContent() : null;
                            BlockchainExplorerApi api = repository.api;
                            p1.a.p.c.a disposable = repository.compositeDisposable;
                            // The selected-currency preference is read once here and fixed into
                            // the factory, so a later change takes effect only when a new ticker
                            // value builds a new Listing.
                            String address = repository.sharedPreferencesRepository.getSelectedCurrency();
                            BtcTransactionDataSourceFactory factory =
                                    new BtcTransactionDataSourceFactory(api, disposable, address, state);
                            // The refresh and network state LiveData come from the factory's
                            // dataSourceLiveData through the two BtcStateMapper selectors. The
                            // retry and refresh actions both wrap this same factory.
                            LiveData pagedList = MediaSessionCompat.A0(factory, repository.pageListConfig, null, null, null, 14);
                            LiveData refreshState = MediaSessionCompat.y0(factory.dataSourceLiveData, BtcStateMapper.INITIAL_LOAD);
                            LiveData networkState = MediaSessionCompat.y0(factory.dataSourceLiveData, BtcStateMapper.NETWORK_STATE);
                            ClearSubscriptionAction retry = new ClearSubscriptionAction(0, factory);
                            ClearSubscriptionAction refresh = new ClearSubscriptionAction(1, factory);
                            listing = new Listing<>(pagedList, networkState, refreshState, refresh, retry);
                            break;
                        }
                    case 1:
                        throw new NotImplementedError();
                    case 2:
                        {
                            TransactionsViewModel model = TransactionsViewModel.this;
                            // Ordinal 2 takes its API, disposable, page config and
                            // selected-currency value from bchRepository, and follows the same
                            // build steps as the ordinal 0 branch using TransactionListFactory and
                            // the OrderSelector selectors.
                            TransactionListConfig repository = model.bchRepository;
                            Event<ViewState> event = model.adState.h();
                            ViewState state = event != null ? event.peekContent() : null;
                            BlockchainApi api = repository.api;
                            p1.a.p.c.a disposable = repository.compositeDisposable;
                            String address = repository.sharedPreferencesRepository.getSelectedCurrency();
                            TransactionListFactory factory = new TransactionListFactory(api, disposable, address, state);
                            LiveData pagedList = MediaSessionCompat.A0(factory, repository.pageListConfig, null, null, null, 14);
                            LiveData refreshState = MediaSessionCompat.y0(factory.sourceLiveData, OrderSelector.INITIAL_STATE);
                            LiveData networkState = MediaSessionCompat.y0(factory.sourceLiveData, OrderSelector.NETWORK_STATE);
                            BchListingAction retry = new BchListingAction(0, factory);
                            BchListingAction refresh = new BchListingAction(1, factory);
                            listing = new Listing<>(pagedList, networkState, refreshState, refresh, retry);
                            break;
                        }
                    case 3:
                        throw new NotImplementedError();
                    case 4:
                        throw new NotImplementedError();
                    case 5:
                        throw new NotImplementedError();
                    case 6:
                        throw new NotImplementedError();
                    case 7:
                        throw new NotImplementedError();
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return listing;
            }
        });
        currencyResults = currencyData;
        // Both derived LiveData follow whichever Listing currencyResults currently holds, using
        // the singletons that read its pagedList and networkState fields.
        LiveData currencyPagedData = MediaSessionCompat.y0(currencyResults, CurrencyPagedListMapper.INSTANCE);
        currencyPagedList = currencyPagedData;
        LiveData currencyStateData = MediaSessionCompat.y0(currencyResults, CurrencyNetworkStateMapper.INSTANCE);
        currencyNetworkState = currencyStateData;
        xlmRetryTrigger = new g0<>();
        // Builds an Xlm Listing in the same shape as the currency ones, but with no address
        // argument and with this view model's compositeDisposable. The trigger's Unit value is
        // ignored.
        LiveData xlmData = MediaSessionCompat.Y(xlmRetryTrigger, new m1.c.a.c.a() {
            @Override
            public Object a(Object o) {
                TransactionsViewModel model = TransactionsViewModel.this;
                BlocksPagingConfig repository = model.xlmRepository;
                Event<ViewState> event = model.adState.h();
                ViewState state = event != null ? event.peekContent() : null;
                p1.a.p.c.a disposable = TransactionsViewModel.this.compositeDisposable;
                XlmApi api = repository.api;
                TransactionDataSourceFactory factory = new TransactionDataSourceFactory(api, disposable, state);
                LiveData pagedList = MediaSessionCompat.A0(factory, repository.pageListConfig, null, null, null, 14);
                LiveData refreshState = MediaSessionCompat.y0(factory.sourceLiveData, ChartValueSelector.INITIAL_STATE);
                LiveData networkState = MediaSessionCompat.y0(factory.sourceLiveData, ChartValueSelector.NETWORK_STATE);
                XlmListingAction retry = new XlmListingAction(0, factory);
                XlmListingAction refresh = new XlmListingAction(1, factory);
                return new Listing<>(pagedList, networkState, refreshState, refresh, retry);
            }
        });
        xlmResults = xlmData;
        LiveData xlmPagedData = MediaSessionCompat.y0(xlmResults, XlmPagedListMapper.INSTANCE);
        xlmPagedList = xlmPagedData;
        LiveData xlmStateData = MediaSessionCompat.y0(xlmResults, XlmNetworkStateMapper.INSTANCE);
        xlmNetworkState = xlmStateData;
        ethRetryTrigger = new g0<>();
        // Builds an Eth Listing in the same way as Xlm, from ethRepository's API and page config,
        // with this view model's compositeDisposable and the ad state snapshot.
        LiveData ethData = MediaSessionCompat.Y(ethRetryTrigger, new m1.c.a.c.a() {
            @Override
            public Object a(Object o) {
                TransactionsViewModel model = TransactionsViewModel.this;
                EthDependencies repository = model.ethRepository;
                Event<ViewState> event = model.adState.h();
                ViewState state = event != null ? event.peekContent() : null;
                p1.a.p.c.a disposable = TransactionsViewModel.this.compositeDisposable;
                BlockchainApi2 api = repository.api;
                EthTransactionDataSourceFactory factory = new EthTransactionDataSourceFactory(api, disposable, state);
                LiveData pagedList = MediaSessionCompat.A0(factory, repository.pageListConfig, null, null, null, 14);
                LiveData refreshState = MediaSessionCompat.y0(factory.dataSourceLiveData, EthStateMapper.INITIAL_LOAD);
                LiveData networkState = MediaSessionCompat.y0(factory.dataSourceLiveData, EthStateMapper.NETWORK_STATE);
                EthListingAction retry = new EthListingAction(0, factory);
                EthListingAction refresh = new EthListingAction(1, factory);
                return new Listing<>(pagedList, networkState, refreshState, refresh, retry);
            }
        });
        ethResults = ethData;
        LiveData ethPagedData = MediaSessionCompat.y0(ethResults, EthPagedListMapper.INSTANCE);
        ethPagedList = ethPagedData;
        LiveData ethStateData = MediaSessionCompat.y0(ethResults, EthNetworkStateMapper.INSTANCE);
        ethNetworkState = ethStateData;
    }

    /**
     * Reruns loadAds with the application context and the last stored forceUpdateAds, only when
     * t.v0 passes; loadAds repeats that check itself.
     */
    public final void reloadAds() {
        if (t.v0(firebaseRemoteConfig, this.application)) {
            Application application = this.application;
            ForceUpdateAds forceUpdateAds = this.forceUpdateAds;
            loadAds(application, forceUpdateAds);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The disposable cleared here is the one the Xlm and Eth factories received, so their work
        // is disposed together with the ad loader's destroyAds call.
        compositeDisposable.d();
        adLoader.destroyAds();
    }
}
