/*
 * Adapts a three-argument callback by forwarding the three values unchanged to
 * ZipDataConstructor.INSTANCE.e and returning whatever it builds.
 */
package app.trade.tasks;

import i0.y.b.p;
import p1.a.p.e.e;

// Combines three results into one.
public final class TriFunctionAdapter implements e<Object, Object, Object, Object> {
    public TriFunctionAdapter(p function) {
    }

    @Override
    public final Object a(Object attr1, Object attr2, Object attr3) {

        return ZipDataConstructor.INSTANCE.e(attr1, attr2, attr3);
    }

}
