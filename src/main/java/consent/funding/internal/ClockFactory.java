/*
 * Provider that makes a ClockSource from the application, which it takes through a provider.
 */
package consent.funding.internal;

import android.app.Application;

/** Makes the clock from the application. */
public final class ClockFactory implements Provider<ClockSource> {
    public final Provider<Application> applicationProvider;

    public ClockFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ClockSource get() {
        // Each call builds a new clock over the application that the provider gives at that
        // moment.
        return new ClockSource(applicationProvider.get());
    }
}
