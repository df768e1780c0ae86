/*
 * Provider that builds a TokenCache from an application, a preference store and an executor, each
 * taken from its own provider.
 */
package consent.funding.internal;

import android.app.Application;

import java.util.concurrent.Executor;

/** Makes the token cache from the application, the preference store and the executor. */
public final class ListenerRegistry implements Provider<TokenCache> {
    public final Provider<Application> applicationProvider;
    public final Provider<PreferenceStore> preferenceProvider;
    public final Provider<Executor> executorProvider;

    public ListenerRegistry(Provider<Application> applicationProvider, Provider<PreferenceStore> preferenceProvider,
            Provider<Executor> executorProvider) {
        this.applicationProvider = applicationProvider;
        this.preferenceProvider = preferenceProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public TokenCache get() {
        // Resolves all three providers anew and makes a new TokenCache on every call. Sharing one
        // cache therefore needs a caching provider wrapped around this one.
        return new TokenCache(applicationProvider.get(), preferenceProvider.get(), executorProvider.get());
    }
}
