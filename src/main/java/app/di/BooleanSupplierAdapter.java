/*
 * Adapts a no-argument function that yields a Boolean to the boolean-returning interface
 * m1.v.y.b.b_2, calling the function again on every a() call.
 */
package app.di;

import i0.y.b.a;

public final class BooleanSupplierAdapter implements m1.v.y.b.b_2 {
    public final a condition;

    public BooleanSupplierAdapter(a condition) {
        this.condition = condition;
    }

    @Override // m1.v.y.b.b_2
    public final boolean a() {
        Object invoke = this.condition.invoke();
        i0.y.c.k.b(invoke, "invoke(...)");
        return ((Boolean) invoke).booleanValue();
    }
}
