package app.pagination.config;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.jvm.functions.Function2;

/**
 * Adapts TxBundleFunction.INSTANCE to the RxJava BiFunction that Observable.zip requires.
 */
public final class TxBundleAdapter implements BiFunction {

    @Override
    public final Object apply(final Object p0, final Object p1) {
        return TxBundleFunction.INSTANCE.invoke(p0, p1);
    }

    // The given function is not used; the bundle is always built by TxBundleFunction.INSTANCE.
    public TxBundleAdapter(Function2 function) {
    }

}
