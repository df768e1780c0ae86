/*
 * Keeps only kline items whose event type equals "kline" exactly, case-sensitive; a null event
 * type compares unequal and is dropped.
 */
package app.market.candles;

import com.blockchain.android.model.binance.KlineResponseItem;

import kotlin.jvm.internal.Intrinsics;

public final class KlineEventFilter<T> implements p1.a.m.g<KlineResponseItem> {

  public static final KlineEventFilter INSTANCE = new KlineEventFilter();

  public KlineEventFilter() {
  }

  @Override public final boolean a(KlineResponseItem klineResponseItem) {
    // A null item fails here.
    Intrinsics.checkNotNullParameter(klineResponseItem, "it");
    return Intrinsics.areEqual(klineResponseItem.getEventType(), "kline");

  }
}
