/*
 * Forwards each accepted object to the shared ErrorLoggingFunction instance through its f method.
 */
package app.bitcoin.blocks;

import kotlin.jvm.functions.Function1;

public final class ErrorConsumer implements p1.a.p.e.d_2 {
    public ErrorConsumer(Function1 function) {
    }

    @Override
    public final void accept(Object obj) {
        ErrorLoggingFunction.INSTANCE.f(obj);
    }
}
