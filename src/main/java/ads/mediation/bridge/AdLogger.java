/*
 * Writes SDK messages to Android's log under one tag: errors at error level, exceptions and
 * warnings at warning level.
 */
package ads.mediation.bridge;

import android.util.Log;

/** The SDK's log, under the "Ads" tag. */
public final class AdLogger {
    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logException(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }
}
