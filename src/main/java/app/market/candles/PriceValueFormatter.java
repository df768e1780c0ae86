/*
 * Chart value formatter that renders each float with the shared MarketsFragment.PRICE_FORMAT,
 * boxing it to Float first; a null result fails the check.
 */
package app.market.candles;

import com.blockchain.android.ui.binance.MarketsFragment;
import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class PriceValueFormatter extends ValueFormatter {
  @Override
  public String getFormattedValue(float value) {
    String format = MarketsFragment.PRICE_FORMAT.format(Float.valueOf(value));
    Intrinsics.checkNotNullExpressionValue(format, "PRICE_FORMAT.format(value)");
    return format;
  }
}
