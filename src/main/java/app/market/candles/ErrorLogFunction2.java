/*
 * Function object with the same behavior as ErrorLogFunction: invoke casts its argument to
 * Throwable and sends it to x1.a.a.d_5.d.
 */
package app.market.candles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to the logger's e(Throwable)
public final class ErrorLogFunction2 extends FunctionReferenceImpl implements Function1 {
    public static final ErrorLogFunction2 INSTANCE = new ErrorLogFunction2();

    public ErrorLogFunction2() {
        // Arity one, owner x1.a.a, name e and the signature are what Kotlin reflection reports.
        super(1, x1.a.a.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Unit invoke(Object error) {
        x1.a.a.d_5.d((Throwable) error);
        return Unit.INSTANCE;
    }
}
