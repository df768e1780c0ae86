/*
 * Formats a chart axis value as the fiat symbol followed by the number in the default locale, with
 * exactly decimalPlaces fraction digits and half-up rounding. PriceChartAdapter installs it on the
 * left axis.
 */
package app.dashboard.adapters;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public final class PriceValueFormatter extends ValueFormatter {
    public final String fiatSymbol;
    public final int decimalPlaces;

    public PriceValueFormatter(String str, int i) {
        this.fiatSymbol = str;
        this.decimalPlaces = i;
    }

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float f) {
        String str = this.fiatSymbol;
        // A new NumberFormat is built on each call. For example, the symbol "$", 2 places and
        // 1234.5 in a US-style locale give "$1,234.50".
        NumberFormat instance = NumberFormat.getNumberInstance(Locale.getDefault());
        instance.setMaximumFractionDigits(this.decimalPlaces);
        instance.setMinimumFractionDigits(this.decimalPlaces);
        instance.setRoundingMode(RoundingMode.HALF_UP);
        return str + instance.format((double) f);
    }
}
