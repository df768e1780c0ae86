// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableError: ctor(supplier)
// = Observable.error(supplier).
package p1.a.p.f.e.c;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Supplier;

public final class f<T> extends p1.a.p.b.h<T> {
    public f(Supplier<? extends Throwable> errorSupplier) {
        // A null supplier throws NullPointerException here, because Observable.error checks it;
        // the library's ObservableError constructor stores it unchecked.
        super(Observable.error(errorSupplier));
    }
}
