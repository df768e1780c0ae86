/*
 * Passes its four arguments, in order, to ZipOverViewFunction.INSTANCE.m and returns the
 * ZipOverView that m builds.
 */
package app.coin.overview;

import i0.y.b.q;

public final class ZipOverViewFunctionAdapter implements p1.a.p.e.f {
    public ZipOverViewFunctionAdapter(q function) {
    }

    @Override
    public final Object a(Object info, Object stats, Object news, Object summary) {
        return ZipOverViewFunction.INSTANCE.m(info, stats, news, summary);
    }
}
