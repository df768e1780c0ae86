/*
 * Adapts a two-argument call: a(obj, obj2) passes both arguments unchanged to function.p and
 * returns its result.
 */
package app.data.btc.transactions;

import i0.y.b.o;

public final class FunctionAdapter implements p1.a.p.e.b {
    public final o function;

    public FunctionAdapter(o function) {
        this.function = function;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        return this.function.p(obj, obj2);
    }
}
