package app.currency.store;

import i0.y.c.m;

/** Creates a new composite disposable for the lazy holder */
public final class CompositeFactory extends m implements i0.y.b.a {
    public static final CompositeFactory INSTANCE = new CompositeFactory();

    /**
     * Each call makes a new composite, so view models never share one.
     */
    @Override
    public Object invoke() {
        return new p1.a.p.c.a();
    }

    public CompositeFactory() {
        super(0);
    }
}
