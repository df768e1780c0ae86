/*
 * Runnable that reads the session from source when it runs, not when it is constructed, and passes
 * that session to listener.onResult.
 */
package consent.funding.internal;

import consent.api.ResultCallback;

// Hands the source's current session to the listener
public final class CallbackRunner implements Runnable {
    public final ResultCallback listener;
    public final SessionSource source;

    public CallbackRunner(ResultCallback listener, SessionSource source) {
        this.listener = listener;
        this.source = source;
    }

    @Override
    public final void run() {
        this.listener.onResult(source.getSession());
    }
}
