// Stand-in for kotlin.jvm.functions.Function2 under its obfuscated name: p = invoke.
package i0.y.b;

public interface o<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R p(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return p(p1, p2);
    }
}
