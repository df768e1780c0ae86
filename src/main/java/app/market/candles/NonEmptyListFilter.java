/*
 * Predicate over candle lists that passes a list only when it holds at least one CandlestickData.
 */
package app.market.candles;

import com.blockchain.android.model.binance.CandlestickData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyListFilter<T> implements p1.a.p.e.h<List<? extends CandlestickData>> {

  public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

  public NonEmptyListFilter() {
  }

  @Override public final boolean a(List<? extends CandlestickData> it) {
    Intrinsics.checkNotNullExpressionValue(it, "it");
    // XOR with true negates isEmpty: an empty list gives false.
    return true ^ it.isEmpty();

  }
}
