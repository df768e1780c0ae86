/*
 * Provider that makes a PreferenceStore for the application, which it takes through a provider.
 */
package consent.funding.internal;

import android.app.Application;

/** Makes the SDK's preference store from the application. */
public final class PreferenceFactory implements Provider<PreferenceStore> {
    public final Provider<Application> applicationProvider;

    public PreferenceFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PreferenceStore get() {
        // Builds a new store on every call, so callers that need one shared store must cache it.
        return new PreferenceStore(applicationProvider.get());
    }
}
