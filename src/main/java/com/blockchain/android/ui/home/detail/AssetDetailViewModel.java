/*
 * Runs one-off network loads for an asset detail screen and publishes each result and its
 * NetworkState into observable fields. The loads cover the BTC mempool, BTC and BCH latest blocks,
 * XLM ledgers, and the latest ETH block and transactions. Each public load method first sets a
 * loading field to NetworkState.runningState. It then builds a request from one of the four
 * injected repositories and subscribes with handler lambdas. Finally it passes the subscription,
 * together with compositeDisposable, to j0, and onCleared later calls d() on that same
 * compositeDisposable. The constructor also opens LocalBillingDatabase for the given context and
 * exposes its Pro-purchase and force-update-ads streams.
 */
package com.blockchain.android.ui.home.detail;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.paging.NetworkState;
import app.explorer.btc.blocks.BlockHeightKeyMapper;
import app.explorer.btc.blocks.BtcPagerConfig;
import app.eth.blocks.paging.BlockPager;
import app.eth.blocks.paging.LatestBlockMapper;
import app.xlm.paging.BlocksPagingConfig;
import app.home.data.BlockHeightMapper;
import app.home.data.HomeRepository;
import app.home.detail.chart.TxListErrorHandler;
import app.home.detail.chart.TxListSuccessHandler;
import app.market.socket.BlockchainExplorerApi;
import app.data.livedata.TimeSpan;
import app.di.Event;

import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.PriceDatum;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.billing.BlockchantPro;
import com.blockchain.android.model.blockchain.btc.BtcBestBlockResponse;
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse;
import com.blockchain.android.model.blockchain.eth.EthBlockResponse;
import com.blockchain.android.model.blockchain.eth.EthTxResponse;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;
import com.blockchain.android.model.coinbase.DataItem;
import com.blockchain.android.model.xlm.XLMBlocksResponse;
import com.blockchain.android.model.xlm.XLMTransactionResponse;

import d.g.d.w.j;

import i0.s;

import java.util.ArrayList;
import java.util.List;

import m1.e0.t;
import m1.r.g0;
import m1.r.t0;

import p1.a.p.b.h;
import p1.a.p.c.a;
import p1.a.p.c.b;

public final class AssetDetailViewModel extends t0 {
  public final HomeRepository homeRepository;
  public final BlocksPagingConfig xlmRepository;
  public final BtcPagerConfig bchRepository;
  public final BlockPager ethBlockRepository;

  public final j firebaseRemoteConfig;
  /**
   * Shared by all five subscribing paths (loadMempool, loadLatestBlocks, loadLatestXlmBlocks,
   * loadLatestEthBlock, loadEthTx), each of which hands its subscription to j0 along with this
   * field.
   */
  public final a compositeDisposable = new a();

  /**
   * Created with TimeSpan.DAY as its initial value instead of empty.
   */
  public final g0<TimeSpan> timeSpan = new g0<>(TimeSpan.DAY);
  public final g0<Event<PriceDatum>> priceState;
  /**
   * price, priceHistory and refresh are the very same objects as their State fields, typed as
   * LiveData so outside code reaches them without the g0 type.
   */
  public final LiveData<Event<PriceDatum>> price;

  public final g0<Event<List<PriceDatum>>> priceHistoryState;
  public final LiveData<Event<List<PriceDatum>>> priceHistory;

  public final g0<Event<s>> refreshState;
  public final LiveData<Event<s>> refresh;

  public final g0<Event<Boolean>> isLoading;

  public final g0<Event<List<DataItem>>> coinbaseData;

  ///////////////////////////////////////////////////////////////////////////
  //                XLM
  ///////////////////////////////////////////////////////////////////////////

  public final g0<NetworkState> xlmBlocksLoadingState;

  public final g0<Event<XLMBlocksResponse>> xlmBlocks;
  public final g0<NetworkState> xlmBlocksLoading;

  public final g0<Event<XLMTransactionResponse>> xlmTransactions;
  /**
   * Besides XLM, this field also carries the running state of BTC and BCH latest-block loads, set
   * in loadLatestBlocks.
   */
  public final g0<NetworkState> xlmTransactionsLoading;

  ///////////////////////////////////////////////////////////////////////////
  //                BTC
  ///////////////////////////////////////////////////////////////////////////

  public final g0<Event<List<BtcBlocksResponse>>> btcBlocks;
  /**
   * Also reports the mempool load's progress: loadMempool sets running, failure and success here
   * while its list goes to btcTransactions.
   */
  public final g0<NetworkState> btcBlocksLoading;

  public final g0<Event<List<TransactionsResponse>>> btcTransactions;

  ///////////////////////////////////////////////////////////////////////////
  //                ETH
  ///////////////////////////////////////////////////////////////////////////

  public final g0<NetworkState> ethBlockLoading;
  public final g0<Event<EthBlockResponse>> ethBlock;

  public final g0<NetworkState> ethTxLoading;
  public final g0<Event<EthTxResponse>> ethTx;

  public final LocalBillingDatabase localBillingDatabase;

  public final LiveData<BlockchantPro> blockchainPro;
  public final LiveData<ForceUpdateAds> forceUpdateAds;

  public AssetDetailViewModel(final HomeRepository homeRepository,
      final BlocksPagingConfig xlmRepository,
      final BtcPagerConfig bchRepository,
      final BlockPager ethBlockRepository,
      final j firebaseRemoteConfig, Context context) {
    this.homeRepository = homeRepository;
    this.xlmRepository = xlmRepository;
    this.bchRepository = bchRepository;
    this.ethBlockRepository = ethBlockRepository;
    this.firebaseRemoteConfig = firebaseRemoteConfig;

    priceState = new g0<>();
    price = priceState;

    priceHistoryState = new g0<>();
    priceHistory = priceHistoryState;

    refreshState = new g0<>();
    refresh = refreshState;

    // Seeded with an Event wrapping false, so it holds a not-loading value from construction.
    isLoading = new g0<>(new Event<>(false));

    coinbaseData = new g0<>();

    xlmBlocksLoadingState = new g0<>();
    xlmBlocks = new g0<>();
    xlmBlocksLoading = new g0<>();
    xlmTransactions = new g0<>();
    xlmTransactionsLoading = new g0<>();
    btcBlocks = new g0<>();
    btcBlocksLoading = new g0<>();
    btcTransactions = new g0<>();
    ethBlockLoading = new g0<>();
    ethBlock = new g0<>();
    ethTxLoading = new g0<>();
    ethTx = new g0<>();

    // getInstance uses the constructor's context; blockchainPro and forceUpdateAds are read from
    // the purchase and sku DAOs once, here.
    localBillingDatabase = LocalBillingDatabase.Companion.getInstance(context);
    blockchainPro = localBillingDatabase.purchaseDao().observeBlockchainPro();
    forceUpdateAds = localBillingDatabase.skuDao().getForceUpdateAds();
  }

  @Override public void onCleared() {
    super.onCleared();
    // d() on the shared compositeDisposable is the only teardown this class gives the loads
    // started below.
    compositeDisposable.d();
  }

  //region Mempool / Txs
  public final void loadMempool() {
    // Set before the request is built, so running is visible for the whole request.
    btcBlocksLoading.n(NetworkState.runningState);
    // The mempool request goes through bchRepository's api and a BlockHeightKeyMapper built on
    // bchRepository, then through c() and t.f before subscribing.
    h<List<TransactionsResponse>> mempool = bchRepository.api.getMempool()
        .e(new BlockHeightKeyMapper<>(bchRepository))
        .c();
    h<List<TransactionsResponse>> mempoolSingle = t.f(mempool);

    // The second lambda forwards its throwable with NetworkState.Companion and btcBlocksLoading to
    // q0; the fourth records successState before posting the list, so success is marked before
    // btcTransactions changes.
    b disposable = p1.a.p.g.a.b(mempoolSingle, t -> {
          d.c.b.a.a.q0(t, NetworkState.Companion, btcBlocksLoading);
          return s.a;
        }, null, r -> {
          btcBlocksLoading.n(NetworkState.successState);
          btcTransactions.n(new Event<>(r));
          return s.a;
        }, 2);

    d.c.b.a.a.j0(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
  }
  //endregion

  //region BTC / BCH latest blocks
  /**
   * The BTC chain's latest blocks, the best block and the four below it, into btcBlocks.
   */
  public final void loadLatestBtcBlocks() {
    BlockchainExplorerApi api = homeRepository.getBlockchainEndpoint();
    // The lambda given to e picks the follow-up request from the best block it receives.
    loadLatestBlocks(api.getBestBlock().e(best -> {
      // A best block without a height has no blocks below it to ask for.
      if (best.getHeight() == null) {
        return (h) p1.a.p.f.e.c.e.a;
      }
      // For a best height of 100, latestHeights gives "100,99,98,97,96", which is passed to
      // getBlockHeights with true.
      return (h) api.getBlockHeights(latestHeights(best), true);
    }));
  }

  /**
   * The BCH chain's latest blocks (the home repository's BCH api and its height mapper), into
   * btcBlocks.
   */
  public final void loadLatestBchBlocks() {
    // Unlike the BTC path, the request comes from getApi() instead of getBlockchainEndpoint(), and
    // the follow-up step is a BlockHeightMapper on homeRepository.
    loadLatestBlocks(homeRepository.getApi().getBestBlock().e((p1.a.p.e.g) new BlockHeightMapper<>(homeRepository)));
  }

  /** The best block's height and the four below it, joined with commas. */
  private static String latestHeights(BtcBestBlockResponse best) {
    List<Long> heights = new ArrayList<>();
    // i runs from 0 to 4 inclusive, giving five heights from newest down; the caller has already
    // returned early for a null height, which would fail on unboxing here.
    for (int i = 0; i <= 4; ++i) {
      heights.add(best.getHeight() - (long) i);
    }
    // Each Long becomes its decimal text, so the list {100, 99} joins to "100,99" with no spaces.
    return String.join(",", heights.stream().map(String::valueOf).toArray(String[]::new));
  }

  // The two handlers end the state in xlmTransactionsLoading, so the running state goes there too.
  private void loadLatestBlocks(h<?> latestBlocks) {
    xlmTransactionsLoading.n(NetworkState.runningState);
    // The h<?> is cast to h<List> so one helper serves both BTC and BCH; both handlers are given
    // this view model.
    b disposable = p1.a.p.g.a.b(t.f((h<List>) latestBlocks), new TxListErrorHandler(this), null,
        new TxListSuccessHandler(this), 2);
    d.c.b.a.a.j0(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
  }
  //endregion

  //region XLM latest ledgers
  /** The XLM chain's five latest ledgers, newest first, into xlmBlocks. */
  public final void loadLatestXlmBlocks() {
    xlmBlocksLoading.n(NetworkState.runningState);
    // mask 3 leaves the order (newest first) and the cursor (the latest ledger) to their defaults
    h<XLMBlocksResponse> ledgers = t.f(t.Z(xlmRepository.api, null, null, 5, 3, null));

    // Failure goes to q0 with xlmBlocksLoading; success sets successState and then posts the
    // ledgers to xlmBlocks.
    b disposable = p1.a.p.g.a.b(ledgers, e -> {
      d.c.b.a.a.q0(e, NetworkState.Companion, xlmBlocksLoading);
      return s.a;
    }, null, r -> {
      xlmBlocksLoading.n(NetworkState.successState);
      xlmBlocks.n(new Event<>(r));
      return s.a;
    }, 2);

    d.c.b.a.a.j0(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
  }
  //endregion

  //region ETH
  public final void loadLatestEthBlock() {
    ethBlockLoading.n(NetworkState.runningState);
    // The latest block comes from ethBlockRepository's api, mapped with a LatestBlockMapper built
    // on that same repository.
    h<EthBlockResponse> latestBlock = ethBlockRepository.api.getLatestEthBlock()
        .e(new LatestBlockMapper<>(ethBlockRepository));

    h<EthBlockResponse> latestBlockSingle = t.f(latestBlock);

    // Unlike the other loaders, this one uses a() with three lambdas: the first forwards the
    // throwable to q0 with ethBlockLoading, the argument-less second sets successState, and the
    // third posts the block. The block and the success state are therefore set in separate
    // callbacks.
    b disposable = p1.a.p.g.a.a(latestBlockSingle, t -> {
          d.c.b.a.a.q0(t, NetworkState.Companion, ethBlockLoading);
          return s.a;
        },
        () -> {
          ethBlockLoading.n(NetworkState.successState);
          return s.a;
        }, r -> {
          ethBlock.n(new Event<>(r));
          return s.a;
        });

    d.c.b.a.a.j0(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
  }

  public final void loadEthTx() {
    ethTxLoading.n(NetworkState.runningState);
    // mask 4 leaves the third argument to its default
    h<EthTxResponse> ethTxObservable = t.W(ethBlockRepository.api, 0, 5, null, 4, null);
    h<EthTxResponse> ethTxSingle = t.f(ethTxObservable);

    // Same shape as loadLatestXlmBlocks: q0 on ethTxLoading for failure, and successState then
    // ethTx on success.
    b disposable = p1.a.p.g.a.b(ethTxSingle, t -> {
      d.c.b.a.a.q0(t, NetworkState.Companion, ethTxLoading);
      return s.a;
    }, null, r -> {
      ethTxLoading.n(NetworkState.successState);
      ethTx.n(new Event<>(r));
      return s.a;
    }, 2);

    d.c.b.a.a.j0(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
  }
  //endregion
}
