/*
 * Provider that assembles a new ServiceComponent on each get(). It uses the current values of
 * seven stored providers plus the handler and executor held in HandlerConstants. AppComponent
 * builds it after NetworkState and passes it to RegistryFactory, so every service component reuses
 * the application-scope providers.
 */
package consent.funding.internal;

import android.app.Application;
import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class ServiceFactory implements Provider {
    public final Provider<Application> application;
    public final Provider<CacheStore> cacheProvider;
    public final Provider<PreferenceStore> storageProvider;
    public final Provider<ConfigManager> callbacksProvider;
    public final Provider<AsyncExecutor> settingsProvider;
    /**
     * In AppComponent, ticketProvider receives the NetworkState provider and listenerProvider
     * receives the scoped network client.
     */
    public final Provider<ServiceBundle> ticketProvider;
    public final Provider<NetworkClient> listenerProvider;

    // The handler and executor providers are not kept; get() reads HandlerConstants instead.
    public ServiceFactory(Provider<Application> application, Provider<CacheStore> cacheProvider, Provider<Handler> handlerProvider, Provider<Executor> executorProvider, Provider<PreferenceStore> storageProvider, Provider<ConfigManager> callbacksProvider, Provider<AsyncExecutor> settingsProvider, Provider<ServiceBundle> ticketProvider, Provider<NetworkClient> listenerProvider) {
        this.application = application;
        this.cacheProvider = cacheProvider;
        this.storageProvider = storageProvider;
        this.callbacksProvider = callbacksProvider;
        this.settingsProvider = settingsProvider;
        this.ticketProvider = ticketProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so the application and cache providers are called
        // first. A null HandlerConstants.handler or executor then throws NullPointerException
        // before the remaining providers run and before ServiceComponent is built.
        return new ServiceComponent(this.application.get(), this.cacheProvider.get(), (Handler) Objects.requireNonNull(HandlerConstants.handler, "Cannot return null from a non-@Nullable @Provides method"), (Executor) Objects.requireNonNull(HandlerConstants.executor, "Cannot return null from a non-@Nullable @Provides method"), this.storageProvider.get(), this.callbacksProvider.get(), this.settingsProvider.get(), this.ticketProvider.get(), this.listenerProvider.get());
    }
}
