package ads.mediation.bridge;

/** Turns a binder into the interface a caller expects. */
public interface Converter {
    Object convert(Object from);
}
