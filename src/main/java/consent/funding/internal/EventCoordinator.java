/*
 * Provider that assembles a CallbackSet on each get(). Six of its providers are resolved at call
 * time, and the seventh, for the state store, is handed on unresolved. Because StateStore is built
 * over an EventDispatcher that holds this CallbackSet, the state store must stay lazy here.
 */
package consent.funding.internal;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

/** Makes a session's callback set; the state store comes through a provider set later. */
public final class EventCoordinator implements Provider<CallbackSet> {
    public final Provider<Application> applicationProvider;
    public final Provider<ConfigStore> configProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<NetworkClient> clientProvider;
    public final Provider<TokenCache> tokenProvider;
    /**
     * Never called in this class. Resolving it during get() would need a CallbackSet that is not
     * built yet.
     */
    public final Provider<StateStore> stateProvider;

    public EventCoordinator(Provider<Application> applicationProvider, Provider<ConfigStore> configProvider,
            Provider<Handler> handlerProvider, Provider<Executor> executorProvider,
            Provider<NetworkClient> clientProvider, Provider<TokenCache> tokenProvider,
            Provider<StateStore> stateProvider) {
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.handlerProvider = handlerProvider;
        this.executorProvider = executorProvider;
        this.clientProvider = clientProvider;
        this.tokenProvider = tokenProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public CallbackSet get() {
        // Resolves the providers in constructor order. Whether the values are new or shared on
        // each call depends on the providers passed in, not on this class.
        return new CallbackSet(applicationProvider.get(), configProvider.get(), handlerProvider.get(),
                executorProvider.get(), clientProvider.get(), tokenProvider.get(), stateProvider);
    }
}
