package consent.funding.internal;

import android.os.Handler;

/** Provides the SDK's main-thread handler. */
public final class HandlerModule implements Provider<Handler> {
    @Override
    public Handler get() {
        return HandlerConstants.handler;
    }
}
