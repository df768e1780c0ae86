// Stand-in for dagger.hilt.android.internal.managers.ActivityRetainedComponentManager under its
// obfuscated name; the code names only its entry points b.b_2 (c = retainedComponentBuilder) and
// b.d_2 (a = getActivityRetainedLifecycle), and b.e, the lifecycle the component hands out, which
// keeps the listeners added to it. In the served Hilt the manager class, and with it both entry
// points and its lifecycle, are package-private, so these stand alone.
package o1.a.a.c.c;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.ThreadUtil;

import java.util.HashSet;
import java.util.Set;

public final class b {
    private b() {}

    public interface b_2 {
        o1.a.a.c.a.b c();
    }

    public interface d_2 {
        o1.a.a.a a();
    }

    public static final class e implements o1.a.a.a {
        private final Set<ActivityRetainedLifecycle.OnClearedListener> listeners = new HashSet<>();

        public e() {}

        @Override
        public void addOnClearedListener(ActivityRetainedLifecycle.OnClearedListener listener) {
            ThreadUtil.ensureMainThread();
            listeners.add(listener);
        }

        @Override
        public void removeOnClearedListener(ActivityRetainedLifecycle.OnClearedListener listener) {
            ThreadUtil.ensureMainThread();
            listeners.remove(listener);
        }
    }
}
