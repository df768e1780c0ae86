/*
 * Supplies block lists for several chains and a native banner ad to the UI. The Functions given to
 * MediaSessionCompat.Y for cryptoCurrency, ethRetryTrigger and xlmRetryTrigger each build a fresh
 * data source factory and wrap it in a Listing. The selector classes then pull each Listing's
 * pagedList and networkState out for observers. Every factory gets the ad ViewState peeked from
 * loadState at the moment it is built, so a listing built before loadBanner posts any state gets
 * null. onCleared releases the repositories' composites and this view model's own, and destroys
 * ads under the same check loadBanner uses.
 */
package com.blockchain.android.ui.block;

import android.app.Application;
import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import app.di.Event;
import app.paging.Listing;
import app.paging.NetworkState;
import app.ads.AdLoadListener;
import app.ads.AdLoader2;
import app.ads.AdSize;
import app.explorer.state.ViewState;
import app.explorer.core.ui.chain.blocks.bch.BchBlockDataSourceFactory;
import app.explorer.btc.blocks.BtcPagerConfig;
import app.bitcoin.blocks.ListItem;
import app.eth.blocks.paging.BlockPager;
import app.eth.blocks.paging.BlockDataSourceFactory;
import app.xlm.paging.BlockListItem;
import app.xlm.paging.BlocksDataSourceFactory;
import app.xlm.paging.BlocksPagingConfig;
import transactions.bitcoin.BtcDependencies;

import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.ads.ForceUpdateAdsKt;
import com.blockchain.android.model.billing.BlockchantPro;
import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mopub.nativeads.AdapterHelper;

import kotlin.Unit;

import m1.e0.t;
import m1.r.g0;

import unnamed.BchSourceAction;
import unnamed.BchSourceSelector;
import unnamed.TxDisposableAction;
import unnamed.AmountSelector;
import unnamed.TradeDisposableAction;
import unnamed.TickerSelector;
import unnamed.AddToDisposableAction;
import unnamed.BlocksPagingStateSelector;

public final class BlocksViewModel extends ViewModel {
  /**
   * Last value passed to loadBanner, which reloadBanner reuses, and null until loadBanner has run.
   */
  public ForceUpdateAds forceUpdateAds;
  public final BtcDependencies btcRepository;
  public final BlockPager ethBlockRepository;
  public final BtcPagerConfig bchRepository;
  public final BlocksPagingConfig xlmRepository;
  public final Application application;
  public final FirebaseRemoteConfig firebaseRemoteConfig;
  public final AdLoader2 adsLoader = new AdLoader2();
  /**
   * Carries the banner outcome as a Loaded, Failed or NonAds event, and the list factories read
   * its current content when they are built.
   */
  public final g0<Event<ViewState>> loadState = new g0<>();

  /**
   * This holder is handed to the XLM data source factory and released in onCleared.
   */
  public final p1.a.p.c.a compositeDisposable = new p1.a.p.c.a();

  public BlocksViewModel(BtcDependencies btcRepository, BlockPager ethBlockRepository,
      BtcPagerConfig bchRepository, BlocksPagingConfig xlmRepository,
      Application application, FirebaseRemoteConfig firebaseRemoteConfig) {
    this.btcRepository = btcRepository;
    this.ethBlockRepository = ethBlockRepository;
    this.bchRepository = bchRepository;
    this.xlmRepository = xlmRepository;
    this.application = application;
    this.firebaseRemoteConfig = firebaseRemoteConfig;
    // billingDatabase, forceUpdateAdsLive and blockchantPro are final fields declared at the end
    // of the class but assigned here, after every field initializer has already run.
    billingDatabase = LocalBillingDatabase.Companion.getInstance(application);
    forceUpdateAdsLive = billingDatabase.skuDao().getForceUpdateAds();
    blockchantPro = billingDatabase.purchaseDao().observeBlockchainPro();
  }

  public final void loadBanner(Context context, ForceUpdateAds forceUpdateAds) {
    // Stored first so that reloadBanner can repeat this call with the same settings.
    this.forceUpdateAds = forceUpdateAds;
    // When t.v0 returns false for the remote config and context, no ad is requested and NonAds is
    // posted instead.
    if (t.v0(firebaseRemoteConfig, context)) {
      // Mask 8 leaves the fourth argument at its default value
      this.adsLoader.loadNativeAds(context, ForceUpdateAdsKt.blockBannerNative(forceUpdateAds), ForceUpdateAdsKt.useMediationAds(forceUpdateAds), false, new AdLoadListener() {
        // A failure posts a Failed event with the loader's message, so list factories built
        // afterwards receive the failed state.
        @Override public void onAdFailed(String message) {
          loadState.n(new Event<>(new ViewState.Failed(message)));
          x1.a.a.d_5.c("Mopub: " + message, new Object[0]);
        }

        // A loaded ad posts its view inside a Loaded event, which observers and later factories
        // read.
        @Override public void onAdLoaded(View view) {
          loadState.n(new Event<>(new ViewState.Loaded(view)));
          x1.a.a.d_5.a("Mopub Loaded", new Object[0]);
        }
      }, AdSize.NATIVE_SMALL, new AdapterHelper(context, 0, 2), new BannerAdListener());
    } else {
      loadState.n(new Event<>(new ViewState.NonAds(Unit.INSTANCE)));
    }
  }

  @Override public void onCleared() {
    super.onCleared();
    // The BTC, ETH and BCH repositories' composites are released here. The XLM factory was given
    // this view model's compositeDisposable, so the last call covers its subscriptions.
    btcRepository.compositeDisposable.d();
    ethBlockRepository.compositeDisposable.d();
    bchRepository.compositeDisposable.d();
    compositeDisposable.d();
    // Ads are destroyed only under the same t.v0 check that loadBanner uses, here with the
    // application as context.
    if (t.v0(firebaseRemoteConfig, application)) {
      adsLoader.destroyAds();
    }
  }

  public final void reloadBanner() {
    Application app = application;
    // Repeats loadBanner with the application context and the last stored forceUpdateAds, which is
    // null if loadBanner never ran.
    loadBanner(app, forceUpdateAds);
  }

  public final g0<CryptoCurrency> cryptoCurrency = new g0<>();

  public final LiveData<Listing<ListItem>> currencyResults = MediaSessionCompat.Y(cryptoCurrency, new Function() {
    @Override public Object apply(Object input) {
      CryptoCurrency currency = (CryptoCurrency) input;
      Listing listing;
      // Only BTC takes the Bitcoin branch, and any other value, including null, builds the BCH
      // listing.
      if (currency == CryptoCurrency.BTC) {
        // Reads the current ad state once, so the factory gets that ViewState, or null when
        // loadState holds no event yet.
        Event<ViewState> event = loadState.h();
        ViewState adState = event != null ? event.peekContent() : null;
        // The factory shares the BTC repository's compositeDisposable, which onCleared releases.
        app.bitcoin.blocks.BlockDataSourceFactory factory = new app.bitcoin.blocks.BlockDataSourceFactory(btcRepository.api, btcRepository.compositeDisposable, adState);
        // pagedList comes from the factory and the repository's page config, and initialLoad and
        // networkState come from the factory's sourceLiveData with the AmountSelector constants.
        LiveData pagedList = MediaSessionCompat.A0(factory, btcRepository.pageListConfig, null, null, null, 14);
        LiveData initialLoad = MediaSessionCompat.y0(factory.sourceLiveData, AmountSelector.INITIAL_STATE);
        LiveData networkState = MediaSessionCompat.y0(factory.sourceLiveData, AmountSelector.NETWORK_STATE);
        // The same factory is wrapped twice: tag 0 is passed to Listing as retry and tag 1 as
        // refresh, matching Listing's refresh-then-retry argument order.
        TxDisposableAction retry = new TxDisposableAction(0, factory);
        TxDisposableAction refresh = new TxDisposableAction(1, factory);
        listing = new Listing<>(pagedList, networkState, initialLoad, refresh, retry);
      } else {
        Event<ViewState> event = loadState.h();
        ViewState adState = event != null ? event.peekContent() : null;
        // Mirrors the BTC branch with the BCH repository's api, composite and paging config and
        // the BchSourceSelector constants.
        BchBlockDataSourceFactory factory = new BchBlockDataSourceFactory(bchRepository.api, bchRepository.compositeDisposable, adState);
        LiveData pagedList = MediaSessionCompat.A0(factory, bchRepository.pagingConfig, null, null, null, 14);
        LiveData initialLoad = MediaSessionCompat.y0(factory.sourceLiveData, BchSourceSelector.INITIAL_LOAD);
        LiveData networkState = MediaSessionCompat.y0(factory.sourceLiveData, BchSourceSelector.NETWORK_STATE);
        BchSourceAction retry = new BchSourceAction(0, factory);
        BchSourceAction refresh = new BchSourceAction(1, factory);
        listing = new Listing<>(pagedList, networkState, initialLoad, refresh, retry);
      }
      return listing;
    }
  });

  /**
   * These fields must stay below currencyResults, because field initializers run in textual order
   * and, if moved above it, they would receive a null source.
   */
  public final LiveData<m1.w.y<ListItem>> currencyPagedList = MediaSessionCompat.y0(currencyResults, CurrencyPagedListSelector.INSTANCE);
  public final LiveData<NetworkState> currencyNetworkState = MediaSessionCompat.y0(currencyResults, CurrencyNetworkStateSelector.INSTANCE);

  // ETH
  public final g0<Unit> ethRetryTrigger = new g0<>();
  /**
   * The Function ignores its input and builds a new ETH factory and Listing from
   * ethBlockRepository each time it is applied, with tag 0 as retry and tag 1 as refresh.
   */
  public final LiveData<Listing<app.eth.blocks.paging.ListItem>> ethResults = MediaSessionCompat.Y(ethRetryTrigger, new Function() {
    @Override public Object apply(Object input) {
      Event<ViewState> event = loadState.h();
      ViewState adState = event != null ? event.peekContent() : null;
      BlockDataSourceFactory factory = new BlockDataSourceFactory(ethBlockRepository.api, ethBlockRepository.compositeDisposable, adState);
      LiveData pagedList = MediaSessionCompat.A0(factory, ethBlockRepository.pageListConfig, null, null, null, 14);
      LiveData initialLoad = MediaSessionCompat.y0(factory.sourceLiveData, TickerSelector.INITIAL_STATE);
      LiveData networkState = MediaSessionCompat.y0(factory.sourceLiveData, TickerSelector.LOAD_STATE);
      TradeDisposableAction retry = new TradeDisposableAction(0, factory);
      TradeDisposableAction refresh = new TradeDisposableAction(1, factory);
      return new Listing<>(pagedList, networkState, initialLoad, refresh, retry);
    }
  });
  /**
   * Declared after ethResults for the same initialization-order reason as the currency fields.
   */
  public final LiveData<m1.w.y<app.eth.blocks.paging.ListItem>> ethPagedList = MediaSessionCompat.y0(ethResults, EthPagedListSelector.INSTANCE);
  public final LiveData<NetworkState> ethNetworkState = MediaSessionCompat.y0(ethResults, EthNetworkStateSelector.INSTANCE);

  // XLM
  public final g0<Unit> xlmRetryTrigger = new g0<>();
  /**
   * Like the ETH Function but with xlmRepository's api and page config, while its subscriptions go
   * into this view model's own compositeDisposable rather than a repository's.
   */
  public final LiveData<Listing<BlockListItem>> xlmResults = MediaSessionCompat.Y(xlmRetryTrigger, new Function() {
    @Override public Object apply(Object input) {
      Event<ViewState> event = loadState.h();
      ViewState adState = event != null ? event.peekContent() : null;
      BlocksDataSourceFactory factory = new BlocksDataSourceFactory(xlmRepository.api, compositeDisposable, adState);
      LiveData pagedList = MediaSessionCompat.A0(factory, xlmRepository.pageListConfig, null, null, null, 14);
      LiveData initialLoad = MediaSessionCompat.y0(factory.sourceLiveData, BlocksPagingStateSelector.INITIAL_STATE);
      LiveData networkState = MediaSessionCompat.y0(factory.sourceLiveData, BlocksPagingStateSelector.NETWORK_STATE);
      AddToDisposableAction retry = new AddToDisposableAction(0, factory);
      AddToDisposableAction refresh = new AddToDisposableAction(1, factory);
      return new Listing<>(pagedList, networkState, initialLoad, refresh, retry);
    }
  });

  public final LiveData<m1.w.y<BlockListItem>> xlmPagedList = MediaSessionCompat.y0(xlmResults, XlmPagedListSelector.INSTANCE);
  public final LiveData<NetworkState> xlmNetworkState = MediaSessionCompat.y0(xlmResults, XlmNetworkStateSelector.INSTANCE);

  /**
   * Assigned once in the constructor, and also the source of the purchase DAO behind
   * blockchantPro.
   */
  public final LocalBillingDatabase billingDatabase;

  public final LiveData<ForceUpdateAds> forceUpdateAdsLive;

  public final LiveData<BlockchantPro> blockchantPro;
}
