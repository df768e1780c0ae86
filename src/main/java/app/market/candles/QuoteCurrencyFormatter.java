/*
 * Chart value formatter that puts the symbol of the selected production's quote currency before a
 * number, falling back to USD when no production is selected or it has no quote currency.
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

public final class QuoteCurrencyFormatter extends ValueFormatter {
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
    // Uses the device locale with at most two decimals, none forced, rounding half up: in an
    // English locale 0.125f gives 0.13 and 3.0f gives 3, each after the symbol.
    NumberFormat instance = NumberFormat.getNumberInstance(Locale.getDefault());
    instance.setMaximumFractionDigits(2);
    instance.setMinimumFractionDigits(0);
    instance.setRoundingMode(RoundingMode.HALF_UP);
    return symbol + instance.format(Float.valueOf(f));
  }
}
