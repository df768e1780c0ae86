/*
 * Zero-argument function whose invoke builds a new p1.a.p.c.a; BlockDetailViewModel passes
 * INSTANCE to p1.a.p.i.a.b2 to create compositeDisposable$delegate.
 */
package com.blockchain.android.ui.block.detail;

import i0.y.b.a;
import i0.y.c.m;

public final class CompositeDisposableFactory extends m implements a {
    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    public CompositeDisposableFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new p1.a.p.c.a();
    }
}
