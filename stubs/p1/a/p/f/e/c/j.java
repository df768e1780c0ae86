// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableJust: ctor(item) =
// Observable.just(item).
package p1.a.p.f.e.c;

import io.reactivex.rxjava3.core.Observable;

public final class j<T> extends p1.a.p.b.h<T> {
    public j(T item) {
        // A null item throws NullPointerException here, because Observable.just checks it; the
        // library's ObservableJust constructor stores it unchecked.
        super(Observable.just(item));
    }
}
