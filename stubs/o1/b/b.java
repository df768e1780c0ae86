// Stand-in for dagger.internal.MemoizedSentinel under its obfuscated name: the placeholder a scoped
// field holds until its value is made (the library class is final; o1.b.a maps it back).
package o1.b;

public final class b {
    public b() {}
}
