package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds since the epoch for the detail screens, in the device's time
 * zone: "MMM dd, yyyy HH:mm", as the historical screen shows dates.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(long timeMillis) {
        // A new formatter per call: SimpleDateFormat is not thread-safe and the paging sources
        // format on background threads.
        return new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.US).format(new Date(timeMillis));
    }
}
