/*
 * Holds market screen state for one selected product. loadCandlesticks fetches candlesticks for a
 * symbol and hands the mapped list to candlesticks. postCandlesticks and postTransactions read the
 * current product's entry from the local CandlestickBook and TransactionBook and hand any result
 * to candlesticksCache or transactionsState. Because product decides which book entry the two post
 * methods read, it must be set before they are called. onCleared releases the repository's
 * holders, including the one that keeps every loadCandlesticks subscription.
 */
package com.blockchain.android.ui.binance;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.livedata.BillingDao;
import app.market.candles.CandlestickMapper;
import app.explorer.core.ui.market.CandlestickResultMapper;
import app.market.candles.MarketStream;

import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.binance.CandlestickBook;
import com.blockchain.android.model.binance.CandlestickData;
import com.blockchain.android.model.binance.LoadData;
import com.blockchain.android.model.binance.Product;
import com.blockchain.android.model.binance.TickerResponseItem;
import com.blockchain.android.model.binance.Transaction;
import com.blockchain.android.model.binance.TransactionBook;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import m1.e0.t;
import m1.r.g0;

import p1.a.p.b.h;
import p1.a.p.f.e.c.g;

public final class MarketViewModel extends ViewModel {
  public final MarketStream marketRepository;
  public final FirebaseRemoteConfig firebaseRemoteConfig;
  /**
   * Starts at BTC, and postCandlesticks and postTransactions both key their lookups on this value.
   */
  public Product product = Product.BTC;
  public TransactionBook transactionBook = new TransactionBook();
  public CandlestickBook candlestickBook = new CandlestickBook();
  public final g0<Integer> selectedIndex = new g0<>(0);
  public final BillingDao billingDao;
  public final LiveData<ForceUpdateAds> forceUpdateAds;
  public final g0<ShowTransactions> transactionsState = new g0<>();
  public final g0<List<CandlestickData>> candlesticks = new g0<>();
  public final List<CandlestickData> pendingCandlesticks = new ArrayList<>();
  public final g0<List<CandlestickData>> candlesticksCache = new g0<>();

  public MarketViewModel(MarketStream marketRepository, FirebaseRemoteConfig firebaseRemoteConfig,
      Application application) {
    this.marketRepository = marketRepository;
    this.firebaseRemoteConfig = firebaseRemoteConfig;
    // The billing DAO comes from LocalBillingDatabase for this application, and forceUpdateAds is
    // requested from it only once, in this constructor.
    billingDao = LocalBillingDatabase.Companion.getInstance(application).skuDao();
    forceUpdateAds = billingDao.getForceUpdateAds();
  }

  public final void loadCandlesticks(String symbol) {
    // Requests 50 candles at the 30m interval for the given symbol.
    h request = marketRepository.binanceEndpoint.fetchKlines(symbol, "30m", 50);
    // The request is wrapped with CandlestickMapper and then passed through f with
    // CandlestickResultMapper before t.f is applied.
    h mapped = new g<>(request, CandlestickMapper.INSTANCE).f(CandlestickResultMapper.INSTANCE);
    h scheduled = t.f(mapped);
    Function1<List<CandlestickData>, Unit> onSuccess = list -> {
      candlesticks.n(list);
      return Unit.INSTANCE;
    };
    // Only onSuccess writes to candlesticks, so a failed request goes to ErrorLogger and leaves
    // candlesticks at its previous value.
    p1.a.p.c.b disposable = p1.a.p.g.a.b(scheduled, ErrorLogger.INSTANCE, null, onSuccess, 2);
    // Keeps the subscription in the repository's composite disposable
    d.c.b.a.a.j0(disposable, "$this$addTo", marketRepository.compositeDisposable, "compositeDisposable", disposable);
  }

  @Override public void onCleared() {
    super.onCleared();
    // Subscriptions from repeated loadCandlesticks calls pile up in compositeDisposable until this
    // point.
    marketRepository.disposables.e();
    marketRepository.compositeDisposable.d();
  }

  public final void postCandlesticks() {
    List<CandlestickData> list = candlestickBook.getCandlestick(product);
    // An empty list for the product is skipped, so candlesticksCache keeps whatever it held
    // before.
    if (!list.isEmpty()) {
      candlesticksCache.n(list);
    }
  }

  public final void postTransactions() {
    LoadData loadData = transactionBook.getTransactions(product);
    // No LoadData for the product means nothing is posted, and transactionsState keeps its
    // previous value.
    if (loadData != null) {
      transactionsState.n(new ShowTransactions(product, loadData.getTransactions(), loadData.getTickerResponseItem()));
    }
  }

  /**
   * Value holding a product with its transactions and ticker, compared and hashed by all three
   * fields.
   */
  public static final class ShowTransactions {
    public final Product product;
    public final List<Transaction> transactions;
    public final TickerResponseItem ticker;

    public ShowTransactions(Product product, List<Transaction> transactions, TickerResponseItem ticker) {
      this.product = product;
      this.transactions = transactions;
      this.ticker = ticker;
    }

    /**
     * The same reference returns true at once; otherwise the other object must be a
     * ShowTransactions whose product, transactions and ticker each match under
     * Intrinsics.areEqual, where null equals only null.
     */
    public boolean equals(Object other) {
      if (this != other) {
        if (other instanceof MarketViewModel.ShowTransactions) {
          MarketViewModel.ShowTransactions that = (MarketViewModel.ShowTransactions) other;
          if (Intrinsics.areEqual(this.product, that.product) && Intrinsics.areEqual(this.transactions, that.transactions) && Intrinsics.areEqual(this.ticker,
              that.ticker)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    public String toString() {
      return "ShowTransactions(product=" + this.product + ", transactions=" + this.transactions + ", ticker=" + this.ticker + ")";
    }

    /**
     * Combines the field hashes with multiplier 31, a null field counting as 0. For hashes p, t
     * and k the result is (p*31 + t)*31 + k, so p=1, t=2, k=3 gives 33*31 + 3 = 1026.
     */
    public int hashCode() {
      return ((this.product != null ? this.product.hashCode() : 0) * 31 + (this.transactions != null ? this.transactions.hashCode() : 0)) * 31 + (this.ticker != null ? this.ticker.hashCode() : 0);
    }
  }
}
