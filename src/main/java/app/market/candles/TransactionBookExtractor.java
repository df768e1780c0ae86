/*
 * Maps a pair to its second element, a TransactionBook, and ignores the first; the single
 * stateless INSTANCE can be shared by every caller.
 */
package app.market.candles;

import com.blockchain.android.model.binance.TransactionBook;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionBookExtractor<T, R> implements p1.a.m.e<Pair<?, TransactionBook>, TransactionBook> {

  public static final TransactionBookExtractor INSTANCE = new TransactionBookExtractor();

  public TransactionBookExtractor() {
  }

  @Override public final TransactionBook a(Pair<?, TransactionBook> pair) {
    // A null pair is rejected here.
    Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
    return pair.getSecond();
  }
}
