// Stand-in for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
// under its obfuscated name: a = getHiltInternalFactoryFactory (as the o1.a.a.c.b.c stand-in).
package o1.a.a.c.b;

public interface a {
    c a();
}
