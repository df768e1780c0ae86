/*
 * Provider that builds a NetworkClient over the executor its provider supplies.
 */
package consent.funding.internal;

import java.util.concurrent.Executor;

/** Makes the network client on the executor module's executor. */
public final class NetworkFactory implements Provider<NetworkClient> {
    public final Provider<Executor> executorProvider;

    public NetworkFactory(Provider<Executor> executorProvider) {
        this.executorProvider = executorProvider;
    }

    @Override
    public NetworkClient get() {
        // A new client on every call, bound to the executor resolved at that moment.
        return new NetworkClient(executorProvider.get());
    }
}
