package app.currency.store;

import i0.g;

import m1.r.t0;

/** Releases the composite disposable when the view model is cleared */
public class DisposableViewModel extends t0 {

    // Created lazily on first access
    public final g compositeDisposable = p1.a.p.i.a.b2(CompositeFactory.INSTANCE);

    public final p1.a.p.c.a getCompositeDisposable() {
        // The cast holds because the lazy holder only gets its value from CompositeFactory, which
        // always makes this type.
        return (p1.a.p.c.a) compositeDisposable.getValue();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing here stops every subscription added to the composite, such as those from
        // execLoader.
        getCompositeDisposable().d();
    }
}
