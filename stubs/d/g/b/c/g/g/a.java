// Stand-in for the Play Billing library 3.x's internal logger (BillingHelper) under its
// obfuscated name: a = logVerbose, b = logWarn, to android.util.Log.
package d.g.b.c.g.g;

import android.util.Log;

public final class a {
    private a() {
    }

    public static void a(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) Log.w(tag, message);
    }
}
