// Stand-in for dagger.hilt.android.internal.managers.FragmentComponentManager under its obfuscated
// name: f = generatedComponent, b = findActivity; e.a = FragmentComponentBuilderEntryPoint with
// c = fragmentComponentBuilder.
package o1.a.a.c.c;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class e extends FragmentComponentManager {
    public e(Fragment fragment) {
        super(fragment);
    }

    public Object f() {
        return generatedComponent();
    }

    public static Context b(Context context) {
        return findActivity(context);
    }

    public interface a extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        o1.a.a.c.a.c c();

        @Override
        default FragmentComponentBuilder fragmentComponentBuilder() {
            return c();
        }
    }
}
