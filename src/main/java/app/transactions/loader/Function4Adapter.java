/*
 * Adapts a four-argument q function to p1.a.p.e.f: a(...) passes its four arguments, in order, to
 * m(...) and returns that result unchanged.
 */
package app.transactions.loader;

import i0.y.b.q;

public final class Function4Adapter implements p1.a.p.e.f {
    public final q function;

    public Function4Adapter(q function) {
        this.function = function;
    }

    @Override
    public final Object a(Object first, Object second, Object third, Object fourth) {
        return this.function.m(first, second, third, fourth);
    }
}
