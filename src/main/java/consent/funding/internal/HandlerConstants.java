package consent.funding.internal;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The main-thread handler and the background executor the SDK's work runs on. */
public final class HandlerConstants {
    public static Handler handler = c1.a;
    public static Executor executor = Executors.newSingleThreadExecutor();

    private HandlerConstants() {
    }
}
