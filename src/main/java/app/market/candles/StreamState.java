/*
 * Holds state for a ticker-only stream: the latest TransactionBook in an AtomicReference, plus the
 * subject through which TransactionConsumer emits each updated book, along with the scarlet,
 * OkHttpClient and Application dependencies that the constructor checks for null.
 */
package app.market.candles;

import android.app.Application;

import app.market.socket.BinanceMarketSocket;

import com.blockchain.android.model.binance.TransactionBook;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class StreamState {

  public final Application application;
  public final d.m.c.f.a scarlet;
  public final OkHttpClient okHttpClient;
  /**
   * Left unset by the constructor; SubscribeConsumer throws UninitializedPropertyAccessException
   * if it is still null when an event arrives.
   */
  public BinanceMarketSocket service;
  public final AtomicReference<TransactionBook> transactionBook;
  public final p1.a.o.a<TransactionBook> transactionBookSubject;
  public final p1.a.k.a disposables = new p1.a.k.a();

  public StreamState(d.m.c.f.a scarlet, OkHttpClient okHttpClient, Application application) {
    Intrinsics.checkNotNullParameter(scarlet, "scarlet");
    Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
    Intrinsics.checkNotNullParameter(application, "application");
    this.scarlet = scarlet;
    this.okHttpClient = okHttpClient;
    this.application = application;
    this.transactionBook = new AtomicReference<>(new TransactionBook());
    p1.a.o.a<TransactionBook> processor = new p1.a.o.a<>();
    Intrinsics.checkNotNullExpressionValue(processor, "BehaviorProcessor.create<TransactionBook>()");
    this.transactionBookSubject = processor;
  }
}
