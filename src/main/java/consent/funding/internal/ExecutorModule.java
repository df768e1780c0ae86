/*
 * Provides the executor found in HandlerConstants.executor at the time of each call.
 */
package consent.funding.internal;

import java.util.concurrent.Executor;

/** Provides the SDK's background executor. */
public final class ExecutorModule implements Provider<Executor> {
    @Override
    public Executor get() {
        return HandlerConstants.executor;
    }
}
