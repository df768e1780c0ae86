// Stand-in for dagger.hilt.android.internal.modules.ApplicationContextModule under its obfuscated
// name. The library class is final, so this holds one.
package o1.a.a.c.d;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class a {
    public final ApplicationContextModule module;

    public a(Context applicationContext) {
        this.module = new ApplicationContextModule(applicationContext);
    }
}
