package app.market.candles;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Set;

public final class TimeValueFormatter extends ValueFormatter {
    // Reads the value as milliseconds of the day and shows it as a short local time
    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float f) {
        Set<v1.d.a.i> timeTypes = v1.d.a.m.a_5;
        v1.d.a.a chronology = v1.d.a.e.a(null).N();
        // The float is cut to whole milliseconds. Floats hold whole numbers exactly only up to
        // 16,777,216, so late-day times can be off by a few milliseconds.
        v1.d.a.m localTime = new v1.d.a.m((long) f, chronology);
        v1.d.a.u.b formatter = v1.d.a.u.a.e();
        String formatted;
        if (formatter == null) {
            formatted = localTime.toString();
        } else {
            formatted = formatter.b(localTime);
        }
        i0.y.c.k.d(formatted, "LocalTime.fromMillisOfDa…teTimeFormat.shortTime())");
        return formatted;
    }
}
