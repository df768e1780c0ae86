/*
 * Holds shared live-market state: the latest TransactionBook and CandlestickBook, each in an
 * AtomicReference beside a subject into which TransactionBookConsumer and CandlestickConsumer emit
 * every book they store. The constructor rejects null dependencies, starts both books from their
 * no-argument constructors and builds the subscribe request once; service is assigned elsewhere.
 */
package app.market.candles;

import android.app.Application;

import app.market.socket.BinanceMarketSocket;
import app.market.socket.KlinesApi;

import com.blockchain.android.model.binance.CandlestickBook;
import com.blockchain.android.model.binance.SubscribeRequest;
import com.blockchain.android.model.binance.TransactionBook;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class MarketStream {

  public final Application application;
  public final d.m.c.f.a scarlet;
  public final OkHttpClient okHttpClient;
  /**
   * Unset after construction; ResubscribeConsumer throws UninitializedPropertyAccessException if
   * it reads this while it is null, so it must be assigned before events arrive.
   */
  public BinanceMarketSocket service;
  public final KlinesApi binanceEndpoint;
  public final AtomicReference<TransactionBook> transactionBook;
  public final p1.a.o.a<TransactionBook> transactionBookSubject;
  /**
   * CandlestickConsumer reads this, adds a closed candle, sets the result back and then emits it
   * through candlestickBookSubject.
   */
  public final AtomicReference<CandlestickBook> candlestickBook;
  public final p1.a.o.a<CandlestickBook> candlestickBookSubject;
  public final p1.a.k.a disposables = new p1.a.k.a();
  public final p1.a.p.c.a compositeDisposable;
  public final SubscribeRequest subscribeRequest;

  public MarketStream(d.m.c.f.a scarlet, OkHttpClient okHttpClient, Application application,
      KlinesApi binanceEndpoint) {
    Intrinsics.checkNotNullParameter(scarlet, "scarlet");
    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(binanceEndpoint, "binanceEndpoint");
    this.scarlet = scarlet;
    this.okHttpClient = okHttpClient;
    this.application = application;
    this.binanceEndpoint = binanceEndpoint;
    this.transactionBook = new AtomicReference<>(new TransactionBook());
    p1.a.o.a<TransactionBook> transactionProcessor = new p1.a.o.a<>();
    Intrinsics.checkNotNullExpressionValue(transactionProcessor, "BehaviorProcessor.create<TransactionBook>()");
    this.transactionBookSubject = transactionProcessor;
    this.candlestickBook = new AtomicReference<>(new CandlestickBook());
    p1.a.o.a<CandlestickBook> candlestickProcessor = new p1.a.o.a<>();
    Intrinsics.checkNotNullExpressionValue(candlestickProcessor, "BehaviorProcessor.create<CandlestickBook>()");
    this.candlestickBookSubject = candlestickProcessor;
    this.compositeDisposable = new p1.a.p.c.a();
    // Asks for the ticker and candlestick channels of BTC, ETH and LTC, six in all;
    // ResubscribeConsumer resends this same object on each event.
    this.subscribeRequest =
        new SubscribeRequest(SubscribeRequest.Type.SUBSCRIBE, 1,
            i0.u.g.H(new SubscribeRequest.Channel[]{
                SubscribeRequest.Channel.BTC_TICKER, SubscribeRequest.Channel.ETH_TICKER,
                SubscribeRequest.Channel.LTC_TICKER, SubscribeRequest.Channel.BTC_CANDLESTICK,
                SubscribeRequest.Channel.ETH_CANDLESTICK, SubscribeRequest.Channel.LTC_CANDLESTICK
            }));
  }
}
