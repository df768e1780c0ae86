/*
 * Builds a new AsyncExecutor on every get() call from three providers. When one shared instance is
 * wanted, wrapping this in ScopedProvider makes get() run only once and keeps that result.
 */
package consent.funding.internal;

import android.app.Application;

/** Makes the scheduling state from the application, the clock and the preference store. */
public final class ViewFactory implements Provider<AsyncExecutor> {
    public final Provider<Application> applicationProvider;
    public final Provider<ClockSource> clockProvider;
    public final Provider<PreferenceStore> preferenceProvider;

    public ViewFactory(Provider<Application> applicationProvider, Provider<ClockSource> clockProvider,
            Provider<PreferenceStore> preferenceProvider) {
        this.applicationProvider = applicationProvider;
        this.clockProvider = clockProvider;
        this.preferenceProvider = preferenceProvider;
    }

    @Override
    public AsyncExecutor get() {
        // Nothing is cached here, so two calls give two executors, each built from whatever the
        // providers return at that moment.
        return new AsyncExecutor(applicationProvider.get(), clockProvider.get(), preferenceProvider.get());
    }
}
