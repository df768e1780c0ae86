/*
 * Builds a per-session provider graph on top of the parent AppComponent. It reuses the parent's
 * application, client, token, config and location providers and adds its own config store,
 * settings, event coordinator and dispatcher. The constructor has to break a cycle:
 * EventCoordinator needs the StateStore provider, which is the ResultObserver. That observer is
 * built later from the dispatcher factory, and the dispatcher factory itself takes the
 * coordinator. A DelegateProvider stands in for the StateStore provider and is filled in at the
 * end.
 */
package consent.funding.internal;

import android.app.Application;

import java.util.Objects;

// DI: Subcomponent built on the AppComponent's providers
public final class SessionComponent {
    public final AppComponent parent;
    public Provider<StateStore> delegateProvider;
    public Provider<ConfigStore> storeProvider;
    public Provider<ConsentSettings> settingsProvider;
    public Provider<EventDispatcher> dispatcherProvider;
    public Provider eventProvider;

    public SessionComponent(AppComponent parent, ConsentSettings settings, ComponentProvider componentProvider) {
        this.parent = parent;
        Provider<Application> applicationProvider = parent.applicationProvider;
        Provider handlerFactory = new HandlerFactory(applicationProvider);
        Object uninitialized = ScopedProvider.UNINITIALIZED;
        // The config store is wrapped once, and that same wrapper goes to the coordinator, the
        // dispatcher factory and the observer.
        this.storeProvider = !(handlerFactory instanceof ScopedProvider) ? new ScopedProvider<>(handlerFactory) : handlerFactory;

        // A null settings value throws here, after the config store provider is already built.
        Objects.requireNonNull(settings, "instance cannot be null");
        ContextProvider settingsInstance = (ContextProvider) (this.settingsProvider = new ContextProvider<>(settings));
        // Created empty so EventCoordinator can hold it before its delegate is set on the last
        // line.
        DelegateProvider<StateStore> delegate = new DelegateProvider<>();
        this.delegateProvider = delegate;
        Provider<ConfigStore> storeProvider = this.storeProvider;
        HandlerModule handler = ThreadFactoryHolder.threadFactory;
        ExecutorModule executor = ExecutorHolder.executor;
        EventCoordinator eventCoordinator = (EventCoordinator) (this.eventProvider =
                new EventCoordinator(
                        applicationProvider,
                        storeProvider,
                        handler,
                        executor,
                        parent.clientProvider,
                        parent.tokenProvider,
                        delegate));

        EventDispatcherFactory dispatcherFactory = (EventDispatcherFactory) (this.dispatcherProvider =
                new EventDispatcherFactory(storeProvider, handler, eventCoordinator));

        Provider resultObserver =
                new ResultObserver(applicationProvider,
                        parent.configProvider,
                        storeProvider,
                        parent.locationProvider,
                        settingsInstance,
                        dispatcherFactory);
        if (!(resultObserver instanceof ScopedProvider)) {
            resultObserver = new ScopedProvider<>(resultObserver);
        }
        // The delegate may only be set once
        if (delegate.delegate != null) {
            throw new IllegalStateException();
        }
        delegate.delegate = resultObserver;
    }
}
