/*
 * Singleton one-argument function that casts its argument to Throwable, passes it to d on
 * x1.a.a.d_5 and returns Unit. MarketViewModel hands it to p1.a.p.g.a.b alongside its onSuccess
 * lambda.
 */
package com.blockchain.android.ui.binance;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ErrorLogger extends FunctionReferenceImpl implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();
    public ErrorLogger() {
        super(1, x1.a.a.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Unit invoke(Object throwable) {
        x1.a.a.d_5.d((Throwable) throwable);
        return Unit.INSTANCE;
    }
}
