/*
 * Formats chart values as a prefix followed by the number with exactly `decimals` fraction digits,
 * rounding half up and using the device's default locale for separators. For example, prefix "$"
 * with 2 decimals turns 3.456 into "$3.46" in an English locale. A new NumberFormat is built on
 * each call.
 */
package app.home.detail.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public final class PrefixedValueFormatter extends ValueFormatter {
    public final int decimals;
    public final String prefix;

    public PrefixedValueFormatter(String prefix, int decimals) {
        this.prefix = prefix;
        this.decimals = decimals;
    }

    @Override
    public String getFormattedValue(float value) {
        String label = this.prefix;
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMaximumFractionDigits(this.decimals);
        format.setMinimumFractionDigits(this.decimals);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return label + format.format(Float.valueOf(value));
    }
}
