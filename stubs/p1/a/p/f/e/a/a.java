// Stand-in for io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction.
package p1.a.p.f.e.a;

import io.reactivex.rxjava3.core.Completable;

public final class a extends p1.a.p.b.b {
    public a(io.reactivex.rxjava3.functions.Action action) {
        // A null action throws NullPointerException here, because Completable.fromAction checks
        // it; the library's CompletableFromAction constructor stores it unchecked.
        super(Completable.fromAction(action));
    }
}
