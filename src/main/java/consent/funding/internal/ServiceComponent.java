/*
 * Bundles nine collaborators into one holder whose fields are final and assigned once in the
 * constructor. There is no logic and there are no checks, so each reference is kept exactly as
 * passed in.
 */
package consent.funding.internal;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

/** What one consent-information request works with. */
public final class ServiceComponent {
    public final Application application;
    public final CacheStore cache;
    public final Handler handler;
    public final Executor executor;
    public final PreferenceStore preferences;
    public final ConfigManager configManager;
    /**
     * The scheduling state; ViewFactory builds an AsyncExecutor from the application, a clock and
     * the preference store.
     */
    public final AsyncExecutor scheduler;
    public final ServiceBundle services;
    public final NetworkClient client;

    /**
     * Each argument is stored as given, so a null stays null and only fails where a user of that
     * field dereferences it.
     */
    public ServiceComponent(Application application, CacheStore cache, Handler handler, Executor executor,
            PreferenceStore preferences, ConfigManager configManager, AsyncExecutor scheduler,
            ServiceBundle services, NetworkClient client) {
        this.application = application;
        this.cache = cache;
        this.handler = handler;
        this.executor = executor;
        this.preferences = preferences;
        this.configManager = configManager;
        this.scheduler = scheduler;
        this.services = services;
        this.client = client;
    }
}
