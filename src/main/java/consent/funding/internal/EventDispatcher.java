package consent.funding.internal;

import android.os.Handler;

/** Posts a session's events to its callbacks on the main-thread handler. */
public final class EventDispatcher {
    public final ConfigStore config;
    public final Handler handler;
    public final CallbackSet callbacks;

    public EventDispatcher(ConfigStore config, Handler handler, CallbackSet callbacks) {
        this.config = config;
        this.handler = handler;
        this.callbacks = callbacks;
    }

    public void dispatch(Runnable event) {
        handler.post(event);
    }
}
