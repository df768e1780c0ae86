// Stand-in for io.reactivex.rxjava3.internal.functions.Functions: c = EMPTY_ACTION; a.h = JustValue
// (Functions.justSupplier).
package p1.a.p.f.b;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class a {
    public static final io.reactivex.rxjava3.functions.Action c = Functions.EMPTY_ACTION;

    private a() {}

    /** The library's disposables as the obfuscated Disposable type. */
    public static p1.a.p.c.b wrap(Disposable disposable) {
        return new p1.a.p.c.b() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }

    /** Functions.JustValue under its obfuscated name: a Supplier of one value. */
    public static final class h<T> implements io.reactivex.rxjava3.functions.Supplier<T> {
        private final io.reactivex.rxjava3.functions.Supplier<T> supplier;

        public h(T value) {
            this.supplier = Functions.justSupplier(value);
        }

        @Override
        public T get() throws Throwable {
            return supplier.get();
        }
    }
}
