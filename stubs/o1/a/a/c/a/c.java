// Stand-in for dagger.hilt.android.internal.builders.FragmentComponentBuilder under its obfuscated name.
package o1.a.a.c.a;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface c extends FragmentComponentBuilder {
}
