// Stand-in for kotlin.jvm.functions.Function3 under its obfuscated name: e = invoke.
package i0.y.b;

public interface p<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R e(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return e(p1, p2, p3);
    }
}
