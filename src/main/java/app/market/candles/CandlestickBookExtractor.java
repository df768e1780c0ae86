/*
 * Maps a pair to its second element, the CandlestickBook, and discards the first; the single
 * stateless INSTANCE can be shared by every caller.
 */
package app.market.candles;

import com.blockchain.android.model.binance.CandlestickBook;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CandlestickBookExtractor<T, R> implements p1.a.m.e<Pair<?, CandlestickBook>, CandlestickBook> {

  public static final CandlestickBookExtractor INSTANCE = new CandlestickBookExtractor();

  public CandlestickBookExtractor() {
  }

  @Override public final CandlestickBook a(Pair<?, CandlestickBook> pair) {
    // A null pair is rejected here.
    Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
    return pair.getSecond();
  }
}
