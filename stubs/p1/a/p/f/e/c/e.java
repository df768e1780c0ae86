// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty: a = INSTANCE.
package p1.a.p.f.e.c;

import io.reactivex.rxjava3.core.Observable;

public final class e {
    public static final p1.a.p.b.h<Object> a = new p1.a.p.b.h<>(Observable.empty());

    private e() {}
}
