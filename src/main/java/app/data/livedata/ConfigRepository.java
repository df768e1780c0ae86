package app.data.livedata;

import app.di.BaseApplication;

/**
 * Built by MainViewModel with the application; it keeps the application and has no other members
 * yet, as nothing reads it.
 */
public final class ConfigRepository {
    public final BaseApplication application;

    public ConfigRepository(BaseApplication application) {
        this.application = application;
    }
}
