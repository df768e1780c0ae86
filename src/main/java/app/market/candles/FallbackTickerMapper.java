/*
 * Turns a ticker response into a product and Transaction pair: the symbol chooses the product, and
 * the Transaction carries the parsed last price, the event time wrapped in v1.d.a.b and the
 * original ticker item. ETH and BTC are chosen only when the symbol equals ETHUSDT or BTCUSDT
 * exactly; the hash tests just decide which equals check runs.
 */
package app.market.candles;

import com.blockchain.android.model.binance.Product;
import com.blockchain.android.model.binance.TickerResponseItem;
import com.blockchain.android.model.binance.Transaction;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FallbackTickerMapper<T, R> implements p1.a.m.e<TickerResponseItem, Pair<Product, Transaction>> {

  public static final FallbackTickerMapper INSTANCE = new FallbackTickerMapper();

  public FallbackTickerMapper() {
  }

  @Override public final Pair<Product, Transaction> a(TickerResponseItem tickerResponseItem) {
    Product product;
    Intrinsics.checkNotNullParameter(tickerResponseItem, "ticker");
    String symbol = tickerResponseItem.getSymbol();
    int hashCode = symbol.hashCode();
    // Example: LTCUSDT and an unlisted symbol such as ADAUSDT both end in LTC, since only the ETH
    // and BTC branches return anything else.
    if (hashCode != -712799065) {
      if (hashCode != 915039583) {
        if (hashCode == 1200141801) {
          symbol.equals("LTCUSDT");
        }
        product = Product.LTC;
        // Float.parseFloat throws on a null or non-numeric last price; "42000.5" becomes 42000.5f.
        return new Pair<>(product,
            new Transaction(Float.parseFloat(tickerResponseItem.getLastPrice()),
                new v1.d.a.b(tickerResponseItem.getEventTime()), tickerResponseItem));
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
    // Any other symbol is treated as LTC
    product = Product.LTC;
    return new Pair<>(product,
        new Transaction(Float.parseFloat(tickerResponseItem.getLastPrice()),
            new v1.d.a.b(tickerResponseItem.getEventTime()), tickerResponseItem));

  }
}
