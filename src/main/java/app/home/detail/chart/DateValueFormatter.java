/*
 * Formats chart X values as dates by treating each value as seconds since the epoch. For example,
 * 60.0 becomes new Date(60000) and is rendered with the supplied SimpleDateFormat.
 */
package app.home.detail.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.data.livedata.TimeSpan;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateValueFormatter extends ValueFormatter {
    public final SimpleDateFormat dateFormat;

    public DateValueFormatter(float maxXValue, SimpleDateFormat dateFormat2, TimeSpan timeSpan) {
        this.dateFormat = dateFormat2;
    }

    @Override
    public String getFormattedValue(float value) {
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        return simpleDateFormat.format(new Date(((long) value) * 1000));
    }
}
