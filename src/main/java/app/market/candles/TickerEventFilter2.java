/*
 * Same test as TickerEventFilter: a ticker item passes only when its event type equals
 * "24hrTicker" exactly, so null or differently cased types are dropped.
 */
package app.market.candles;

import com.blockchain.android.model.binance.TickerResponseItem;

import kotlin.jvm.internal.Intrinsics;

public final class TickerEventFilter2<T> implements p1.a.m.g<TickerResponseItem> {

  public static final TickerEventFilter2 INSTANCE = new TickerEventFilter2();

  public TickerEventFilter2() {
  }

  @Override public final boolean a(TickerResponseItem tickerResponseItem) {
    Intrinsics.checkNotNullParameter(tickerResponseItem, "it");
    return Intrinsics.areEqual(tickerResponseItem.getEventType(), "24hrTicker");

  }
}
