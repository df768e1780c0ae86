/*
 * Four-value combiner for h.i that ignores its constructor argument and always forwards to
 * BchBlockDetailFactory.INSTANCE.m.
 */
package app.transactions.paging2;

import i0.y.b.q;

public final class BlockDetailZipper implements p1.a.p.e.f {
    public BlockDetailZipper(q function) {
    }

    @Override
    public final Object a(Object t1, Object t2, Object t3, Object t4) {
        return BchBlockDetailFactory.INSTANCE.m(t1, t2, t3, t4);
    }
}
