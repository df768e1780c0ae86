// Stand-in for the UMP SDK's internal holder of its main-thread handler: a = a Handler on the main
// looper.
package consent.funding.internal;

import android.os.Handler;
import android.os.Looper;

public final class c1 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private c1() {}
}
