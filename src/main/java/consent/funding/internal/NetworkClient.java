package consent.funding.internal;

import java.util.concurrent.Executor;

/** The SDK's client of the consent server, running its requests on the executor. */
public final class NetworkClient {
    public final Executor executor;

    public NetworkClient(Executor executor) {
        this.executor = executor;
    }
}
