/*
 * Consumer that hands each accepted object to LogErrorFunction.INSTANCE.f, which casts it to
 * Throwable; the Function1 constructor argument is ignored.
 */
package app.eth.blocks.paging;

import kotlin.jvm.functions.Function1;

public final class ErrorConsumer implements p1.a.p.e.d_2 {
    public ErrorConsumer(Function1 function) {

    }

    @Override
    public final void accept(Object object) {
        LogErrorFunction.INSTANCE.f(object);
    }
}
