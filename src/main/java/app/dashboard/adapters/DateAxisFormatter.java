/*
 * A chart axis formatter that reads each axis value as Unix seconds and renders it with the
 * SimpleDateFormat given to the constructor.
 */
package app.dashboard.adapters;

import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.material.tabs.TabLayout;

import app.data.livedata.TimeSpan;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateAxisFormatter extends ValueFormatter {
    /**
     * SimpleDateFormat is not thread-safe, so this instance should only be used from one thread at
     * a time.
     */
    public final SimpleDateFormat dateFormat;

    public DateAxisFormatter(
            LineChart chart,
            float granularity,
            SimpleDateFormat granularityDateFormat,
            TextView tvChartTime,
            TimeSpan timeSpan,
            TabLayout tabLayout
    ) {
        this.dateFormat = granularityDateFormat;
    }

    /**
     * The float is cast to long before multiplying, so fractional seconds are dropped and the
     * product is computed in long. For example, 60.9 becomes 60, which becomes 60000 ms.
     */
    @Override
    public String getFormattedValue(float value) {
        // Axis values are timestamps in seconds
        return dateFormat.format(new Date((long) value * 1000));
    }
}
