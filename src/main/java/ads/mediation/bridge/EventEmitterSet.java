/*
 * Holds event emitters; dispatchPending passes the NOTIFY dispatcher to dispatchAll while holding
 * this object's lock, so concurrent calls run one at a time.
 */
package ads.mediation.bridge;

import java.util.Set;

public final class EventEmitterSet
    extends EmitterSetBase<EventTarget> {

  public EventEmitterSet(Set<EventEmitter<EventTarget>> emitters) {
    super(emitters);
  }

  public final synchronized void dispatchPending() {
    dispatchAll(EventDispatchers.NOTIFY);
  }
}
