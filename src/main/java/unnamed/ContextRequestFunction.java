/*
 * Takes a receiver and a second argument. Each variant first calls a static method of
 * d.m.c.n.b.a.b on the owner's enclosing instance, then returns the result of a static call on
 * builder with that receiver. Variant 0 wraps the value from c in a new d.m.c.j.b with 0 and
 * passes it to d. Variant 1 discards the result of d and calls a.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContextRequestFunction extends Lambda implements Function2 {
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
                d.m.c.j.d_2 $receiver = (d.m.c.j.d_2)p1;
                // The second argument is only cast, so a value of another type throws
                // ClassCastException even though it is not passed on.
                d.m.c.b.a.a_2 it = (d.m.c.b.a.a_2)p2;
                d.m.c.h c = d.m.c.n.b.a.b.c(((d.m.c.n.b.f)this.owner).b_4.this$0);
                // The result of c becomes the first constructor argument of d.m.c.j.b. The
                // trailing 2 is passed as given.
                return d.m.a.b.a_2.d((d.m.a.b.a_2)this.builder, $receiver, new d.m.c.j.b(c, 0), null, 2);
            }
            case 1: 
        }
        d.m.c.j.d_2 $receiver = (d.m.c.j.d_2)p1;
        d.m.c.b.a.a_2 it = (d.m.c.b.a.a_2)p2;
        // The return value of d is not kept. The call runs for its effect before a is called on
        // builder.
        d.m.c.n.b.a.b.d(((d.m.c.n.b.f)this.owner).b_4.this$0);
        return d.m.a.b.a_2.a((d.m.a.b.a_2)this.builder, $receiver, null, 1);
    }

    public ContextRequestFunction(int n, Object object, Object object2) {
        super(2);
        this.variant = n;
        this.owner = object;
        this.builder = object2;
    }
}
