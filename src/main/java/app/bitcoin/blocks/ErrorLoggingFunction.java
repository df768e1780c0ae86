/*
 * f casts its argument to Throwable, passes it to x1.a.a.d_5.d and returns s.a. The super call
 * names method e of x1.a.a, which takes a Throwable.
 */
package app.bitcoin.blocks;

import i0.s;
import i0.y.c.j;

import kotlin.jvm.functions.Function1;

public final class ErrorLoggingFunction extends j implements Function1 {
    public static final ErrorLoggingFunction INSTANCE = new ErrorLoggingFunction();

    public ErrorLoggingFunction() {
        super(1, x1.a.a.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object f(Object obj) {
        Throwable e = (Throwable) obj;
        x1.a.a.d_5.d(e);
        return s.a;
    }
}
