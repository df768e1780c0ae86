// Stand-in for io.reactivex.disposables.CompositeDisposable (RxJava 2) under its obfuscated name:
// e = dispose. The library's class is final, so this holds it.
package p1.a.k;

import io.reactivex.disposables.CompositeDisposable;

public final class a {
    public final CompositeDisposable composite = new CompositeDisposable();

    public void e() {
        composite.dispose();
    }
}
