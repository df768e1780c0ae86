/*
 * Keeps only ticker items whose event type is exactly "24hrTicker"; the comparison is
 * case-sensitive and a null event type is dropped, while a null item fails the parameter check.
 */
package app.market.candles;

import com.blockchain.android.model.binance.TickerResponseItem;

import kotlin.jvm.internal.Intrinsics;

public final class TickerEventFilter<T> implements p1.a.m.g<TickerResponseItem> {

  public static final TickerEventFilter INSTANCE = new TickerEventFilter();

  public TickerEventFilter() {
  }

  @Override public final boolean a(TickerResponseItem tickerResponseItem) {
    Intrinsics.checkNotNullParameter(tickerResponseItem, "it");
    return Intrinsics.areEqual(tickerResponseItem.getEventType(), "24hrTicker");

  }
}
