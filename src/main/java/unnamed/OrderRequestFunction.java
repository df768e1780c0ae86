/*
 * Takes a d.m.c.j.f receiver and a second argument. Variant 0 calls d on the owner's enclosing
 * instance, then returns builder's a with the receiver. Variant 1 checks that enclosing instance
 * for null and disposes the receiver's a_5. It then returns builder's d with the receiver and
 * d.m.c.j.d_2.a.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OrderRequestFunction extends Lambda implements Function2 {
    public final int variant;
    public final Object owner;
    public final Object builder;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                d.m.c.j.f $receiver = (d.m.c.j.f)p1;
                d.m.c.b.a.a_2 it = (d.m.c.b.a.a_2)p2;
                // The result of d is discarded. Only its effect matters before a is called.
                d.m.c.n.b.a.b.d(((d.m.c.n.b.j)this.owner).b_4.this$0);
                return d.m.a.b.a_2.a((d.m.a.b.a_2)this.builder, $receiver, null, 1);
            }
            case 1: 
        }
        d.m.c.j.f $receiver = (d.m.c.j.f)p1;
        d.m.c.b.a.a_2 it = (d.m.c.b.a.a_2)p2;
        // Throws NullPointerException if the enclosing instance is null, before anything is
        // disposed.
        Objects.requireNonNull(((d.m.c.n.b.j)this.owner).b_4.this$0);
        // Dispose runs before the builder call, so a_5 is already disposed when d is called with
        // the receiver.
        $receiver.a_5.dispose();
        return d.m.a.b.a_2.d((d.m.a.b.a_2)this.builder, $receiver, d.m.c.j.d_2.a, null, 2);
    }

    public OrderRequestFunction(int n, Object object, Object object2) {
        super(2);
        this.variant = n;
        this.owner = object;
        this.builder = object2;
    }
}
