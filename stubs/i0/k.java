// Stand-in for kotlin.Pair under its obfuscated name. kotlin.Pair is final, so this holds the real
// one in `pair`; the stand-ins that reach the library (bundleOf) pass it on.
package i0;

public final class k<A, B> {
    public final kotlin.Pair<A, B> pair;

    public k(A first, B second) {
        this.pair = new kotlin.Pair<>(first, second);
    }
}
