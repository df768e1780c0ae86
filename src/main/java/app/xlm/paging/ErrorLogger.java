/*
 * A single shared Function1 that casts its argument to Throwable, passes it to x1.a.a.d_5.d and
 * returns s.a; any argument that is not a Throwable fails the cast with a ClassCastException.
 */
package app.xlm.paging;

import i0.s;
import i0.y.c.j;

import kotlin.jvm.functions.Function1;

public final class ErrorLogger extends j implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1, x1.a.a.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object f(Object o) {
        Throwable th = (Throwable) o;
        x1.a.a.d_5.d(th);
        return s.a;
    }
}
