// Stand-in for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint
// under its obfuscated name: a = getHiltInternalFactoryFactory (as the o1.a.a.c.b.c stand-in).
// It extends FragmentComponent, the component it is installed in: the generated fragment component
// implements it, and the marker itself was dropped, so the builder's build() can hand that on.
package o1.a.a.c.b;

import dagger.hilt.android.components.FragmentComponent;

public interface b extends FragmentComponent {
    c a();
}
