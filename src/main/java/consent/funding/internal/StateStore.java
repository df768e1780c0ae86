/*
 * Holds six final references assigned once in the constructor, with no logic of its own. Beyond
 * the application, cache and preferences, it adds the config store, settings and dispatcher.
 */
package consent.funding.internal;

import android.app.Application;

/** The state one consent session works with. */
public final class StateStore {
    public final Application application;
    public final CacheStore cache;
    public final ConfigStore config;
    public final PreferenceStore preferences;
    public final ConsentSettings settings;
    public final EventDispatcher dispatcher;

    /**
     * Stores each argument unchecked, so a null argument surfaces only when that field is used.
     */
    public StateStore(Application application, CacheStore cache, ConfigStore config, PreferenceStore preferences,
            ConsentSettings settings, EventDispatcher dispatcher) {
        this.application = application;
        this.cache = cache;
        this.config = config;
        this.preferences = preferences;
        this.settings = settings;
        this.dispatcher = dispatcher;
    }
}
