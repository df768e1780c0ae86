// Stand-in for javax.inject.Provider under its obfuscated name.
package q1.a;

public interface a<T> extends javax.inject.Provider<T> {
}
