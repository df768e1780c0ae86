package consent.funding.internal;

import android.app.Application;

/** The scheduling state the application component hands to its services. */
public final class AsyncExecutor {
    public final Application application;
    public final ClockSource clock;
    public final PreferenceStore preferences;

    public AsyncExecutor(Application application, ClockSource clock, PreferenceStore preferences) {
        this.application = application;
        this.clock = clock;
        this.preferences = preferences;
    }
}
