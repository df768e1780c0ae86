// Stand-in for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
// under its obfuscated name: a = getHiltInternalFactoryFactory (as the o1.a.a.c.b.c stand-in).
// It extends ActivityComponent, the component it is installed in: the generated activity component
// implements it, and the marker itself was dropped, so the builder's build() can hand that on.
package o1.a.a.c.b;

import dagger.hilt.android.components.ActivityComponent;

public interface a extends ActivityComponent {
    c a();
}
