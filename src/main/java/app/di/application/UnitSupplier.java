/*
 * Kotlin no-argument function that returns Unit. The arity 0 passed to Lambda matches Function0,
 * and one shared object is exposed as instance.
 */
package app.di.application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitSupplier extends Lambda implements Function0 {
    public final static UnitSupplier instance = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
