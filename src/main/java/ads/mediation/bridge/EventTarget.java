package ads.mediation.bridge;

/** A listener of the SDK's pending events. */
public interface EventTarget {
    void onNotify();
}
