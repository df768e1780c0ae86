// Stand-in for dagger.hilt.android.internal.builders.ActivityComponentBuilder under its obfuscated name.
package o1.a.a.c.a;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface a extends ActivityComponentBuilder {
}
