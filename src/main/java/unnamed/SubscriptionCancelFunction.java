/*
 * Takes a d.m.c.j.a receiver and a second argument whose a_5 field holds a state. Variant 0 calls
 * d on the owner's enclosing instance and returns builder's a. Variant 1 acts on the receiver's
 * a_5.a_5 according to that state, then returns builder's d with d.m.c.j.e.a.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionCancelFunction extends Lambda implements Function2 {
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
                d.m.c.j.a $receiver = (d.m.c.j.a)p1;
                d.m.c.b.a.a_2 it = (d.m.c.b.a.a_2)p2;
                d.m.c.n.b.a.b.d(((d.m.c.n.b.q)this.owner).b_4.this$0);
                return d.m.a.b.a_2.a((d.m.a.b.a_2)this.builder, $receiver, null, 1);
            }
            case 1: 
        }
        d.m.c.j.a $receiver = (d.m.c.j.a)p1;
        d.m.c.b.a.a_2 it = (d.m.c.b.a.a_2)p2;
        d.m.c.n.b.a.b parent = ((d.m.c.n.b.q)this.owner).b_4.this$0;
        // The state decides the action below: a d.m.c.c.a.c_2.b passes its own a_5 to b, and the
        // a_2.a value calls cancel.
        d.m.c.c.a state = it.a_5;
        // Throws NullPointerException for a null enclosing instance before the state is acted on.
        Objects.requireNonNull(parent);
        // The instanceof test checks the type. The else branch below instead compares by equality
        // with the single a_2.a value. Any other state, including null, takes neither branch.
        if (state instanceof d.m.c.c.a.c_2.b) {
            $receiver.a_5.a_5.b(((d.m.c.c.a.c_2.b)state).a_5);
        } else if (Intrinsics.areEqual(state, d.m.c.c.a.c_2.a_2.a)) {
            $receiver.a_5.a_5.cancel();
        }
        // Reached in all three state cases, so the same d.m.c.j.e.a result is built whether b,
        // cancel or nothing ran.
        return d.m.a.b.a_2.d((d.m.a.b.a_2)this.builder, $receiver, d.m.c.j.e.a, null, 2);
    }

    public SubscriptionCancelFunction(int n, Object object, Object object2) {
        super(2);
        this.variant = n;
        this.owner = object;
        this.builder = object2;
    }
}
