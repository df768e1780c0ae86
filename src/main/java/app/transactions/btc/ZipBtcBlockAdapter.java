/*
 * Adapts ZipBtcBlockFunction to the four-argument combiner used by the initial load, forwarding
 * the four results to ZipBtcBlockFunction.INSTANCE.m.
 */
package app.transactions.btc;

import i0.y.b.q;

public final class ZipBtcBlockAdapter implements p1.a.p.e.f {
    public ZipBtcBlockAdapter(q function) {
    }

    @Override
    public final Object a(Object o, Object o1, Object o2, Object o3) {
        return ZipBtcBlockFunction.INSTANCE.m(o, o1, o2, o3);
    }
}
