/*
 * Builds the application-level provider graph once, in the constructor, starting from the
 * Application instance. Each provider is made from providers created before it, so the statement
 * order is the dependency order. Some providers are wrapped in ScopedProvider and others are used
 * bare. Holders such as ExecutorHolder.executor and ThreadFactoryHolder.threadFactory are passed
 * in as providers. getConfigManager and getFormLoader each call get() on one provider, and
 * SessionComponent later reads the public provider fields directly.
 */
package consent.funding.internal;

import android.app.Application;

import java.util.Objects;

// DI: Component: Allows access to the AppComponent Methods
public final class AppComponent extends BaseModule {
    public Provider<Application> applicationProvider;
    public Provider<PreferenceStore> locationProvider;
    public Provider<CacheStore> configProvider;
    public Provider<ConfigManager> settingsHolder;

    public Provider<ComponentBuilder2> factoryProvider;
    public Provider<ServiceComponent> serviceProvider;

    public Provider<ClockSource> clockProvider;
    public Provider<AsyncExecutor> scheduleProvider;
    public Provider<NetworkClient> clientProvider;
    public Provider<TokenCache> tokenProvider;
    public Provider<ServiceBundle> sessionProvider;
    public Provider<ConsentForm> registryProvider;

    // DI: Component: Application Component
    public AppComponent(Application application, ComponentProvider module) {
        // A null application throws NullPointerException here, before any provider is built.
        Objects.requireNonNull(application, "instance cannot be null");
        ContextProvider applicationInstance = (ContextProvider) (this.applicationProvider = new ContextProvider<>(application));
        Provider preferenceFactory = new PreferenceFactory(applicationInstance);
        Object uninitialized = ScopedProvider.UNINITIALIZED;
        // Each provider is wrapped in a ScopedProvider unless it already is one
        this.locationProvider = !(preferenceFactory instanceof ScopedProvider) ? new ScopedProvider<>(preferenceFactory) : preferenceFactory;
        Provider adapter = AdapterHolder.adapter;
        this.configProvider = !(adapter instanceof ScopedProvider) ? new ScopedProvider<>(adapter) : adapter;
        // ComponentProvider only stores this reference and makes a ComponentBuilder on each get(),
        // so handing over the half-built component reads none of its fields yet.
        ComponentProvider componentProvider = (ComponentProvider) (this.factoryProvider = new ComponentProvider(this));
        Provider providerFactory = new ProviderFactory(componentProvider);
        this.settingsHolder = !(providerFactory instanceof ScopedProvider) ? new ScopedProvider<>(providerFactory) : providerFactory;
        Provider<Application> app = this.applicationProvider;
        ClockFactory clockFactory = (ClockFactory) (this.clockProvider = new ClockFactory(app));
        Provider<PreferenceStore> preferences = this.locationProvider;
        // The schedule provider is assigned without a ScopedProvider wrapper, unlike the providers
        // above it.
        this.scheduleProvider = new ViewFactory(app, clockFactory, preferences);
        ExecutorModule executor = ExecutorHolder.executor;
        NetworkFactory networkFactory = new NetworkFactory(executor);
        Provider scopedClient;
        // The same scopedClient object is stored in clientProvider and passed to both NetworkState
        // and ServiceFactory, so they share one provider.
        if (((Object) networkFactory) instanceof ScopedProvider) {
            scopedClient = networkFactory;
        } else {
            scopedClient = new ScopedProvider<>(networkFactory);
        }
        this.clientProvider = scopedClient;
        ListenerRegistry listenerRegistry = (ListenerRegistry) (this.tokenProvider = new ListenerRegistry(app, preferences, executor));
        NetworkState networkState = (NetworkState) (this.sessionProvider = new NetworkState(scopedClient, listenerRegistry, preferences));
        Provider<CacheStore> cache = this.configProvider;
        HandlerModule handler = ThreadFactoryHolder.threadFactory;
        Provider<ConfigManager> configManager = this.settingsHolder;
        Provider<AsyncExecutor> asyncExecutor = this.scheduleProvider;
        // ServiceFactory takes the NetworkState provider built just above, so this assignment must
        // follow it.
        ServiceFactory serviceFactory = (ServiceFactory) (this.serviceProvider = new ServiceFactory(app, cache, handler, executor, preferences, configManager, asyncExecutor, networkState, scopedClient));
        Provider registryFactory = new RegistryFactory(preferences, serviceFactory, configManager);
        // RegistryFactory depends on the service factory and the config manager provider, so it is
        // built last; getFormLoader reads its result.
        this.registryProvider = !(registryFactory instanceof ScopedProvider) ? new ScopedProvider<>(registryFactory) : registryFactory;
    }

    @Override
    public final ConfigManager getConfigManager() {
        // The call passes through ScopedProvider, then ProviderFactory, which was built over
        // ComponentProvider.
        return settingsHolder.get();
    }

    @Override
    public final ConsentForm getFormLoader() {
        return registryProvider.get();
    }
}
