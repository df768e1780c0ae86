/*
 * Takes product and candle pairs of the type KlineMapper returns and folds each closed candle into
 * the CandlestickBook held by the given MarketStream, then emits the updated book through that
 * stream's candlestickBookSubject.
 */
package app.market.candles;

import com.blockchain.android.model.binance.CandlestickBook;
import com.blockchain.android.model.binance.CandlestickData;
import com.blockchain.android.model.binance.Product;

import kotlin.Pair;

public final class CandlestickConsumer<T> implements p1.a.m.d_2<Pair<? extends Product, ? extends CandlestickData>> {

  public final MarketStream this$0;

  public CandlestickConsumer(MarketStream marketStream) {
    this.this$0 = marketStream;
  }

  @Override public final void accept(Pair<? extends Product, ? extends CandlestickData> pair) {
    Product product = (Product) pair.getFirst();
    CandlestickData candlestickData = (CandlestickData) pair.getSecond();
    // Only closed candles are added to the book
    if (candlestickData.isClose()) {
      MarketStream marketStream = this.this$0;
      // The new book is stored before it is passed to candlestickBookSubject.d, so
      // candlestickBook.get() already returns it when that emission happens.
      CandlestickBook book = marketStream.candlestickBook.get().addingCandlestick(product, candlestickData);
      marketStream.candlestickBook.set(book);
      marketStream.candlestickBookSubject.d(book);
    }
  }
}
