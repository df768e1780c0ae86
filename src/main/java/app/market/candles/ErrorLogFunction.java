/*
 * Kotlin function object whose invoke casts its argument to Throwable and passes it to
 * x1.a.a.d_5.d.
 */
package app.market.candles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to the logger's e(Throwable)
public final class ErrorLogFunction extends FunctionReferenceImpl implements Function1 {
    public static final ErrorLogFunction INSTANCE = new ErrorLogFunction();

    public ErrorLogFunction() {
        // Reports arity one, owner x1.a.a, name e and that JVM signature to Kotlin reflection.
        super(1, x1.a.a.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Unit invoke(Object error) {
        x1.a.a.d_5.d((Throwable) error);
        return Unit.INSTANCE;
    }
}
