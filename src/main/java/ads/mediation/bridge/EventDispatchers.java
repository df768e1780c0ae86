package ads.mediation.bridge;

/** The dispatchers the emitter sets run. */
public final class EventDispatchers {
    /** Tells each listener that an event is pending. */
    public static final EmitterSetBase.Dispatcher<EventTarget> NOTIFY = EventTarget::onNotify;

    private EventDispatchers() {
    }
}
