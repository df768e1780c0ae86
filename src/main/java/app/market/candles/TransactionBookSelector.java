/*
 * Returns the TransactionBook held as the second element of a pair and drops the first; it behaves
 * the same as TransactionBookExtractor.
 */
package app.market.candles;

import com.blockchain.android.model.binance.TransactionBook;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionBookSelector<T, R> implements p1.a.m.e<Pair<?, TransactionBook>, TransactionBook> {

  public static final TransactionBookSelector INSTANCE = new TransactionBookSelector();

  public TransactionBookSelector() {
  }

  @Override public final TransactionBook a(Pair<?, TransactionBook> pair) {
    // Null pairs fail this check.
    Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
    return pair.getSecond();
  }
}
