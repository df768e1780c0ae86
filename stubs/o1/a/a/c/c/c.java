// Stand-in for dagger.hilt.android.internal.managers.ApplicationComponentManager under its
// obfuscated name: f = generatedComponent. The library class is final, so this holds one.
package o1.a.a.c.c;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public final class c {
    public final ApplicationComponentManager manager;

    public c(d_2 componentCreator) {
        this.manager = new ApplicationComponentManager(componentCreator);
    }

    public Object f() {
        return manager.generatedComponent();
    }
}
