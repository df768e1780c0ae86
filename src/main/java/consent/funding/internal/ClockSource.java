/*
 * Gives two time readings, wall-clock milliseconds and milliseconds since boot, held together with
 * the application.
 */
package consent.funding.internal;

import android.app.Application;
import android.os.SystemClock;

/** The time the SDK stamps its requests with. */
public final class ClockSource {
    public final Application application;

    public ClockSource(Application application) {
        this.application = application;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Counts from boot, including deep sleep, and does not jump when the wall clock is set, so it
     * suits measuring intervals.
     */
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
