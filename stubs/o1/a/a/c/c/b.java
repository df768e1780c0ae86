// Stand-in for dagger.hilt.android.internal.managers.ActivityRetainedComponentManager under its
// obfuscated name; the code names only its entry points b.b_2 (c = retainedComponentBuilder) and
// b.d_2 (a = getActivityRetainedLifecycle), and b.e, the lifecycle the component hands out, which
// keeps the listeners added to it. In the served Hilt the manager class, and with it both entry
// points and its lifecycle, are package-private, so these stand alone: a(activity) does the
// manager's work through them (the retained component, built once per activity's view model
// store from the application component's b_2.c(), and its lifecycle told when that store clears).
package o1.a.a.c.c;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.ThreadUtil;

import java.util.HashSet;
import java.util.Set;

public final class b {
    private b() {}

    /** The activity's retained component, as ActivityRetainedComponentManager.generatedComponent. */
    public static Object a(ComponentActivity activity) {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                b_2 entryPoint = EntryPoints.get(activity.getApplication(), b_2.class);
                return (T) new RetainedComponentViewModel(entryPoint.c().build());
            }
        };
        return new ViewModelProvider(activity, factory).get(RetainedComponentViewModel.class).component;
    }

    static final class RetainedComponentViewModel extends ViewModel {
        final Object component;

        RetainedComponentViewModel(Object component) {
            this.component = component;
        }

        @Override
        protected void onCleared() {
            super.onCleared();
            ((e) EntryPoints.get(component, d_2.class).a()).dispatchOnCleared();
        }
    }

    public interface b_2 {
        o1.a.a.c.a.b c();
    }

    public interface d_2 {
        o1.a.a.a a();
    }

    public static final class e implements o1.a.a.a {
        private final Set<ActivityRetainedLifecycle.OnClearedListener> listeners = new HashSet<>();
        private boolean onCleared = false;

        public e() {}

        @Override
        public void addOnClearedListener(ActivityRetainedLifecycle.OnClearedListener listener) {
            ThreadUtil.ensureMainThread();
            if (onCleared) {
                throw new IllegalStateException(
                        "There was a race between the call to add/remove an OnClearedListener and onCleared(). "
                                + "This can happen when posting to the Main thread from a background thread, "
                                + "which is not supported.");
            }
            listeners.add(listener);
        }

        void dispatchOnCleared() {
            ThreadUtil.ensureMainThread();
            onCleared = true;
            for (ActivityRetainedLifecycle.OnClearedListener listener : listeners) {
                listener.onCleared();
            }
        }

        @Override
        public void removeOnClearedListener(ActivityRetainedLifecycle.OnClearedListener listener) {
            ThreadUtil.ensureMainThread();
            listeners.remove(listener);
        }
    }
}
