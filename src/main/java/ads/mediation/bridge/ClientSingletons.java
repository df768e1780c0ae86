package ads.mediation.bridge;

import android.os.Looper;

/** The SDK client's shared helpers. */
public final class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();

    /** Tells whether the caller runs on the main thread. */
    public static final class ThreadChecker {
        public boolean isMainThread() {
            return Looper.myLooper() == Looper.getMainLooper();
        }
    }

    public final ThreadChecker threadChecker = new ThreadChecker();
}
