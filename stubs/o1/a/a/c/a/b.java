// Stand-in for dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder under its obfuscated name.
package o1.a.a.c.a;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface b extends ActivityRetainedComponentBuilder {
}
