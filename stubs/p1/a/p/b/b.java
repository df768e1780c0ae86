// Stand-in for io.reactivex.rxjava3.core.Completable under its obfuscated name:
// a(onComplete, onError) = subscribe.
package p1.a.p.b;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

public class b extends Completable {
    private final Completable source;

    public b(Completable source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }

    public p1.a.p.c.b a(io.reactivex.rxjava3.functions.Action onComplete,
            io.reactivex.rxjava3.functions.Consumer<? super Throwable> onError) {
        // Returns a new wrapper around the library's disposable, not the library's own object, so
        // identity or type checks against it differ.
        return p1.a.p.f.b.a.wrap(subscribe(onComplete, onError));
    }
}
