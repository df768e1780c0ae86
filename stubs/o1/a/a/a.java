// Stand-in for dagger.hilt.android.ActivityRetainedLifecycle under its obfuscated name.
package o1.a.a;

import dagger.hilt.android.ActivityRetainedLifecycle;

public interface a extends ActivityRetainedLifecycle {
}
