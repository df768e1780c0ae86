/*
 * Provider that gathers six values, some from a session's providers and some from the application
 * component's, into a new StateStore on each get().
 */
package consent.funding.internal;

import android.app.Application;

/** Makes a session's state store from the session's and the application component's providers. */
public final class ResultObserver implements Provider<StateStore> {
    public final Provider<Application> applicationProvider;
    public final Provider<CacheStore> cacheProvider;
    public final Provider<ConfigStore> configProvider;
    public final Provider<PreferenceStore> preferenceProvider;
    public final Provider<ConsentSettings> settingsProvider;
    /**
     * The dispatcher holds a CallbackSet whose own state provider leads back here. This works
     * because CallbackSet keeps that provider unresolved.
     */
    public final Provider<EventDispatcher> dispatcherProvider;

    public ResultObserver(Provider<Application> applicationProvider, Provider<CacheStore> cacheProvider,
            Provider<ConfigStore> configProvider, Provider<PreferenceStore> preferenceProvider,
            Provider<ConsentSettings> settingsProvider, Provider<EventDispatcher> dispatcherProvider) {
        this.applicationProvider = applicationProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = configProvider;
        this.preferenceProvider = preferenceProvider;
        this.settingsProvider = settingsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public StateStore get() {
        // Resolves every provider, the dispatcher included, so calling this before the
        // dispatcher's wiring is complete fails.
        return new StateStore(applicationProvider.get(), cacheProvider.get(), configProvider.get(),
                preferenceProvider.get(), settingsProvider.get(), dispatcherProvider.get());
    }
}
