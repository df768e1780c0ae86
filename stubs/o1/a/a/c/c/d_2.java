// Stand-in for dagger.hilt.android.internal.managers.ComponentSupplier under its obfuscated name.
package o1.a.a.c.c;

import dagger.hilt.android.internal.managers.ComponentSupplier;

public interface d_2 extends ComponentSupplier {
}
