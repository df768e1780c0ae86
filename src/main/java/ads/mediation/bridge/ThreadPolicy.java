package ads.mediation.bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Where an emitter tells its listener: MAIN runs on the main thread. */
public final class ThreadPolicy {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** Runs at once on the main thread, otherwise posts there. */
    public static final Executor MAIN = task -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    };

    private ThreadPolicy() {
    }
}
