/*
 * Provider that builds a new EventDispatcher on each get(). It uses the current config store, the
 * current callback set and the handler held in HandlerConstants.
 */
package consent.funding.internal;

import android.os.Handler;

import java.util.Objects;

public final class EventDispatcherFactory implements Provider {
    public final Provider<ConfigStore> store;
    public final Provider<CallbackSet> callbacks;

    public EventDispatcherFactory(Provider<ConfigStore> store, Provider<Handler> handler, Provider<CallbackSet> callbacks) {
        this.store = store;
        this.callbacks = callbacks;
    }

    @Override
    public final Object get() {
        // If HandlerConstants.handler is still null, get() throws a NullPointerException instead
        // of building a dispatcher.
        return new EventDispatcher(this.store.get(), (Handler) Objects.requireNonNull(HandlerConstants.handler, "Cannot return null from a non-@Nullable @Provides method"), this.callbacks.get());
    }
}
