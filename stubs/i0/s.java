// Stand-in for kotlin.Unit under its obfuscated name: a = Unit.INSTANCE.
package i0;

public final class s {
    public static final s a = new s();

    private s() {}

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
