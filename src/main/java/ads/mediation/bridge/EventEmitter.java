package ads.mediation.bridge;

import java.util.concurrent.Executor;

/** A listener with the executor it is told on. */
public final class EventEmitter<T> {
    public final T listener;
    public final Executor executor;

    public EventEmitter(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
