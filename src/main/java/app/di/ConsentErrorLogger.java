/*
 * Stateless singleton error callback that passes field a of the reported error to x1.a.a.d_5.c
 * with no format arguments.
 */
package app.di;

import x1.a.a;

public final class ConsentErrorLogger implements d.g.b.f.f {
    public static final ConsentErrorLogger INSTANCE = new ConsentErrorLogger();

    @Override // d.g.b.f.f
    public final void a(d.g.b.f.e error) {
        i0.y.c.k.d(error, "it");
        a.d_5.c(error.a, new Object[0]);
    }
}
