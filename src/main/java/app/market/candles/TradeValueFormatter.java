/*
 * Formats chart values as money in the selected production's quote currency: the currency symbol
 * comes first, then the number, with USD used when selectedProduction holds no value or a null
 * quote currency.
 */
package app.market.candles;

import androidx.lifecycle.LiveData;

import com.blockchain.android.model.trade.Production;
import com.blockchain.android.ui.trade.TradeFragment;
import com.github.mikephil.charting.formatter.ValueFormatter;

import common.currency.CurrencySymbols;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public final class TradeValueFormatter extends ValueFormatter {
  @Override public String getFormattedValue(float f) {
    TradeFragment.Companion tradeFragment = TradeFragment.Companion;
    LiveData<Production> liveData = TradeFragment.selectedProduction;
    String str = "USD";
    if (liveData.getValue() != null) {
      Production production = (Production) liveData.getValue();
      String quoteCurrency = production != null ? production.getQuoteCurrency() : null;
      if (quoteCurrency != null) {
        str = quoteCurrency;
      }
    }

    String symbol = CurrencySymbols.currencySymbol(str, null, 2);
    // Default-locale format capped at two decimals, with no minimum and half-up rounding; in an
    // English locale 1234.5678f becomes 1,234.57 and 7.0f becomes 7.
    NumberFormat instance = NumberFormat.getNumberInstance(Locale.getDefault());
    instance.setMaximumFractionDigits(2);
    instance.setMinimumFractionDigits(0);
    instance.setRoundingMode(RoundingMode.HALF_UP);
    return symbol + instance.format(Float.valueOf(f));
  }
}
