/*
 * Gives each activity a holder that is built on the first f() call and reused afterwards. The
 * constructor registers an InjectionContextListener, which reads and sets the injected flag.
 */
package app.ui.ads;

import java.util.Objects;

import m1.r.v0;

public abstract class BaseInjectedActivity extends m1.b.k.h implements o1.a.b.b {
    public volatile o1.a.a.c.c.a componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseInjectedActivity() {
        n(new InjectionContextListener(this));
    }

    @Override // o1.a.b.b
    public final Object f() {
        // Double-checked locking: once the volatile field is set, callers skip the lock, and the
        // inner check stops two racing threads from building two holders.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new o1.a.a.c.c.a(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public v0.b q() {
        o1.a.a.c.b.c viewModelFactories = d.g.b.d.g0.g.a1(this, o1.a.a.c.b.a.class).a();
        Objects.requireNonNull(viewModelFactories);
        return viewModelFactories.b(this, getIntent() != null ? getIntent().getExtras() : null, viewModelFactories.d);
    }
}
