package consent.funding.internal;

/**
 * A source of values for the SDK's component wiring: the javax.inject provider under the name
 * this package uses.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
