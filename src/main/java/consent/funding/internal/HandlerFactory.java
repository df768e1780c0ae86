/*
 * Provider that builds a new ConfigStore from the current Application on every get();
 * SessionComponent wraps it in a ScopedProvider.
 */
package consent.funding.internal;

import android.app.Application;

public final class HandlerFactory implements Provider {
    public final Provider<Application> applicationProvider;

    public HandlerFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application provideApplication = applicationProvider.get();
        return new ConfigStore(provideApplication);
    }
}
