package ads.mediation.bridge;

/** Turns a value into the type a caller expects. */
public interface ValueConverter {
    Object convert(Object from);
}
