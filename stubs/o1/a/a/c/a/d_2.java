// Stand-in for dagger.hilt.android.internal.builders.ViewModelComponentBuilder under its obfuscated name.
package o1.a.a.c.a;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface d_2 extends ViewModelComponentBuilder {
}
