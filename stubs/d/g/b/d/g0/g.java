// Stand-in for the R8 merge host d.g.b.d.g0.g (host class in material): its members here are
// library preconditions: X = Preconditions.checkState, B = checkArgument,
// O = CollectPreconditions.checkNonnegative, L = CollectPreconditions.checkEntryNotNull; and Hilt's:
// Q1/R1 = ApplicationContextModule's provideApplication/provideContext, W0 =
// EntryPointAccessors.fromApplication, a1 = EntryPoints.get, c1 =
// DefaultViewModelFactories.getFragmentFactory.
package d.g.b.d.g0;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.common.base.Preconditions;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import m1.r.v0;

/**
 * Hands its checks to Guava's Preconditions and its lookups to Hilt's factories and entry points,
 * so failures and results come from those libraries and not from this class.
 */
public final class g {
    private g() {}

    public static void X(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    public static void B(boolean expression, String errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    public static int O(int value, String name) {
        Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }

    public static void L(Object key, Object value) {
        Preconditions.checkNotNull(key, "null key in entry: null=%s", value);
        Preconditions.checkNotNull(value, "null value in entry: %s=null", key);
    }

    public static Application Q1(o1.a.a.c.d.a module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module.module);
    }

    public static Context R1(o1.a.a.c.d.a module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module.module);
    }

    public static <T> T W0(Context context, Class<T> entryPoint) {
        return EntryPointAccessors.fromApplication(context, entryPoint);
    }

    public static <T> T a1(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }

    public static v0.b c1(Fragment fragment) {
        return a1(fragment, o1.a.a.c.b.b.class).a().fromFragment(fragment);
    }
}
