/*
 * Holds, in final fields, the values a session's event callbacks use. EventCoordinator fills it by
 * resolving each of its providers once, except the state store.
 */
package consent.funding.internal;

import android.app.Application;
import android.os.Handler;

import java.util.concurrent.Executor;

/** What a session's event dispatcher calls back into. */
public final class CallbackSet {
    public final Application application;
    public final ConfigStore config;
    public final Handler handler;
    public final Executor executor;
    public final NetworkClient client;
    public final TokenCache tokens;
    /**
     * Kept as a provider, not a store. ResultObserver builds a StateStore from an EventDispatcher,
     * and an EventDispatcher takes this set, so resolving the store here would go round in a
     * circle. Call get() only after the set exists.
     */
    public final Provider<StateStore> stateProvider;

    public CallbackSet(Application application, ConfigStore config, Handler handler, Executor executor,
            NetworkClient client, TokenCache tokens, Provider<StateStore> stateProvider) {
        this.application = application;
        this.config = config;
        this.handler = handler;
        this.executor = executor;
        this.client = client;
        this.tokens = tokens;
        this.stateProvider = stateProvider;
    }
}
