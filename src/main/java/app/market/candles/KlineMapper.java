/*
 * Converts a kline response item into a product and CandlestickData pair. The symbol picks ETH or
 * BTC only on an exact ETHUSDT or BTCUSDT match and LTC for everything else, and the four prices
 * are parsed from the item's candlestick, with the event time and closed flag attached.
 */
package app.market.candles;

import com.blockchain.android.model.binance.Candlestick;
import com.blockchain.android.model.binance.CandlestickData;
import com.blockchain.android.model.binance.KlineResponseItem;
import com.blockchain.android.model.binance.Product;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class KlineMapper<T, R> implements p1.a.m.e<KlineResponseItem, Pair<Product, CandlestickData>> {

  public static final KlineMapper INSTANCE = new KlineMapper();

  public KlineMapper() {
  }

  @Override public final Pair<Product, CandlestickData> a(KlineResponseItem klineResponseItem) {
    Product product;
    CandlestickData candlestickData;
    Intrinsics.checkNotNullParameter(klineResponseItem, "it");
    String symbol = klineResponseItem.getSymbol();
    int hashCode = symbol.hashCode();
    if (hashCode != -712799065) {
      if (hashCode != 915039583) {
        if (hashCode == 1200141801) {
          symbol.equals("LTCUSDT");
        }
        product = Product.LTC;
      } else if (symbol.equals("BTCUSDT")) {
        product = Product.BTC;
      } else {
        product = Product.LTC;
      }
    } else if (symbol.equals("ETHUSDT")) {
      product = Product.ETH;
    } else {
      product = Product.LTC;
    }
    // Missing candlestick values default to 0
    Candlestick candlestick = klineResponseItem.getCandlestick();
    float f = 0.0f;
    String highPrice;
    // Each price reads getCandlestick again, and a null candlestick or null price gives 0.0f; a
    // present but non-numeric price makes Float.parseFloat throw.
    float parseFloat = (candlestick == null || (highPrice = candlestick.getHighPrice()) == null) ? 0.0f : Float.parseFloat(highPrice);
    Candlestick candlestick2 = klineResponseItem.getCandlestick();
    String lowPrice;
    float parseFloat2 = (candlestick2 == null || (lowPrice = candlestick2.getLowPrice()) == null) ? 0.0f : Float.parseFloat(lowPrice);
    Candlestick candlestick3 = klineResponseItem.getCandlestick();
    String openPrice;
    float parseFloat3 = (candlestick3 == null || (openPrice = candlestick3.getOpenPrice()) == null) ? 0.0f : Float.parseFloat(openPrice);
    Candlestick candlestick4 = klineResponseItem.getCandlestick();
    String closePrice;
    if (!(candlestick4 == null || (closePrice = candlestick4.getClosePrice()) == null)) {
      f = Float.parseFloat(closePrice);
    }
    v1.d.a.b eventTime = new v1.d.a.b(klineResponseItem.getEventTime());
    Candlestick candlestick5 = klineResponseItem.getCandlestick();
    // Arguments go in the order event time, high, low, open, close, closed. Example: high "10.5",
    // low "9", open missing, close "10" gives 10.5f, 9f, 0f, 10f. With no candlestick the closed
    // flag is false, so CandlestickConsumer would not add that candle.
    candlestickData = new CandlestickData(eventTime, parseFloat, parseFloat2, parseFloat3, f,
        candlestick5 != null ? candlestick5.getKlineClosed() : false);
    return new Pair<>(product, candlestickData);
  }
}
