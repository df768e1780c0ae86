package consent.funding.internal;

import android.app.Application;

/** A session's form configuration, read against the application. */
public final class ConfigStore {
    public final Application application;

    public ConfigStore(Application application) {
        this.application = application;
    }
}
