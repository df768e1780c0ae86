/*
 * Stateless singleton consent-form error callback that passes field a of the error to x1.a.a.d_5.c
 * with no format arguments.
 */
package app.di;

import x1.a.a;

public final class ConsentFormErrorLogger implements d.g.b.f.c.a {
    public static final ConsentFormErrorLogger INSTANCE = new ConsentFormErrorLogger();

    @Override // d.g.b.f.c.a
    public final void a(d.g.b.f.e error) {
        i0.y.c.k.d(error, "it");
        a.d_5.c(error.a, new Object[0]);
    }
}
