/*
 * Singleton Function1 whose f casts its argument to Throwable, passes it to x1.a.a.d_5.d and
 * returns s.a; a non-Throwable argument throws ClassCastException.
 */
package app.eth.blocks.paging;

import i0.s;

import kotlin.jvm.functions.Function1;

public final class LogErrorFunction extends i0.y.c.j implements Function1 {
    public static final LogErrorFunction INSTANCE;

    static {
        INSTANCE = new LogErrorFunction();
    }

    public LogErrorFunction() {
        // The arguments describe a one-argument function e on x1.a.a that takes a Throwable and
        // returns void.
        super(1, x1.a.a.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object f(Object error) {
        x1.a.a.d_5.d((Throwable) error);
        return s.a;
    }
}
