/*
 * Passes each value it accepts to ErrorLogger.INSTANCE.f, which casts it to Throwable before
 * handing it on.
 */
package app.xlm.paging;

import kotlin.jvm.functions.Function1;

public final class ErrorConsumer implements p1.a.p.e.d_2 {
    public ErrorConsumer(Function1 function1) {
    }

    @Override // p1.a.p.e.d_2
    public final void accept(Object o) {
        ErrorLogger.INSTANCE.f(o);
    }
}
