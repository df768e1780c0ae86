// Stand-in for io.reactivex.rxjava3.disposables.CompositeDisposable under its obfuscated name:
// b = add, d = clear; dispose under its own name.
package p1.a.p.c;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class a {
    public final CompositeDisposable composite;

    public a() {
        this(new CompositeDisposable());
    }

    // Holds a container the caller already has, so both names clear the same subscriptions.
    public a(CompositeDisposable composite) {
        this.composite = composite;
    }

    public boolean b(Disposable disposable) {
        return composite.add(disposable);
    }

    public void d() {
        composite.clear();
    }

    public void dispose() {
        composite.dispose();
    }
}
