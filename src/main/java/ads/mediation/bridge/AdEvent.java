package ads.mediation.bridge;

/** An ad event that listeners are told about. */
public interface AdEvent extends EventTarget {
}
