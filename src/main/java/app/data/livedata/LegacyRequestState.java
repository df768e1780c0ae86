package app.data.livedata;

import app.di.BaseApplication;

/**
 * Built by MainViewModel with the application; it keeps the application and has no other members
 * yet, as nothing reads it.
 */
public final class LegacyRequestState {
    public final BaseApplication application;

    public LegacyRequestState(BaseApplication application) {
        this.application = application;
    }
}
