/*
 * Supplies, from invoke, the value that SelectedExchangeRateLiveData keeps as scope: f applied to
 * the result of d on h(null, 1, null) and o0.c.
 */
package app.data.livedata;

import i0.y.b.a;

import r1.b.o0;

public final class SelectedExchangeRateScopeProvider extends i0.y.c.m implements a {
    public static final SelectedExchangeRateScopeProvider INSTANCE;

    static {
        INSTANCE = new SelectedExchangeRateScopeProvider();
    }

    public SelectedExchangeRateScopeProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return i0.a.a.a.y0.m.o1.c.f(i0.w.f.a.a_2.d(i0.a.a.a.y0.m.o1.c.h(null, 1, null),
                                o0.c));
    }
}
