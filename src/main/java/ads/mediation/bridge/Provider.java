package ads.mediation.bridge;

/** A source of values for the SDK's wiring: the javax.inject provider under this package's name. */
public interface Provider<T> extends javax.inject.Provider<T> {
}
