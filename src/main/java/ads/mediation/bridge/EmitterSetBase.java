package ads.mediation.bridge;

import java.util.HashSet;
import java.util.Set;

/** A set of emitters that a dispatcher runs over, each listener on its own executor. */
public abstract class EmitterSetBase<T> {
    /** What is done to each listener. */
    public interface Dispatcher<T> {
        void dispatch(T listener);
    }

    public final Set<EventEmitter<T>> emitters = new HashSet<>();

    public EmitterSetBase(Set<EventEmitter<T>> emitters) {
        this.emitters.addAll(emitters);
    }

    public final synchronized void dispatchAll(Dispatcher<T> dispatcher) {
        for (EventEmitter<T> emitter : emitters) {
            T listener = emitter.listener;
            emitter.executor.execute(() -> dispatcher.dispatch(listener));
        }
    }
}
