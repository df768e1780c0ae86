/*
 * Turns a ticker response into a product and Transaction pair, with the Transaction built from the
 * parsed last price, the event time wrapped in v1.d.a.b and the original item. A listed product is
 * chosen only on an exact match with ETHUSDT, BTCUSDT or LTCUSDT; the hash tests merely pick which
 * equals check runs.
 */
package app.market.candles;

import com.blockchain.android.model.binance.Product;
import com.blockchain.android.model.binance.TickerResponseItem;
import com.blockchain.android.model.binance.Transaction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TickerMapper<T, R> implements p1.a.m.e<TickerResponseItem, Pair<Product, Transaction>> {

  public static final TickerMapper INSTANCE = new TickerMapper();

  public TickerMapper() {
  }

  @Override public final Pair<Product, Transaction> a(TickerResponseItem tickerResponseItem) {
    Product product;
    Intrinsics.checkNotNullParameter(tickerResponseItem, "ticker");
    String symbol = tickerResponseItem.getSymbol();
    int hashCode = symbol.hashCode();
    if (hashCode != -712799065) {
      if (hashCode != 915039583) {
        // Unlike FallbackTickerMapper, LTC here needs an exact LTCUSDT match; a symbol such as
        // ADAUSDT falls through to the final branch.
        if (hashCode == 1200141801 && symbol.equals("LTCUSDT")) {
          product = Product.LTC;
          return new Pair<>(product,
              new Transaction(Float.parseFloat(tickerResponseItem.getLastPrice()),
                  new v1.d.a.b(tickerResponseItem.getEventTime()), tickerResponseItem));
        }
      } else if (symbol.equals("BTCUSDT")) {
        product = Product.BTC;
        return new Pair<>(product,
            new Transaction(Float.parseFloat(tickerResponseItem.getLastPrice()),
                new v1.d.a.b(tickerResponseItem.getEventTime()), tickerResponseItem));
      }
    } else if (symbol.equals("ETHUSDT")) {
      product = Product.ETH;
      return new Pair<>(product,
          new Transaction(Float.parseFloat(tickerResponseItem.getLastPrice()),
              new v1.d.a.b(tickerResponseItem.getEventTime()), tickerResponseItem));
    }
    // Any other symbol is treated as XLM
    product = Product.XLM;
    return new Pair<>(product,
        new Transaction(Float.parseFloat(tickerResponseItem.getLastPrice()),
            new v1.d.a.b(tickerResponseItem.getEventTime()), tickerResponseItem));

  }
}
