// Stand-in for dagger.hilt.android.internal.managers.ActivityComponentManager under its obfuscated
// name: f = generatedComponent; a.a_2 = ActivityComponentBuilderEntryPoint with
// b = activityComponentBuilder. The served manager reaches the retained component through its
// package-private ActivityRetainedComponentManager, whose entry point the code's components cannot
// implement, so createComponent takes it from the o1.a.a.c.c.b stand-in instead.
package o1.a.a.c.c;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class a extends ActivityComponentManager {
    public a(Activity activity) {
        super(activity);
    }

    public Object f() {
        return generatedComponent();
    }

    @Override
    protected Object createComponent() {
        if (!(activity.getApplication() instanceof GeneratedComponentManager)) {
            return super.createComponent(); // throws the library's message
        }
        Object retainedComponent = b.a((ComponentActivity) activity);
        return EntryPoints.get(retainedComponent, a_2.class).b().activity(activity).build();
    }

    public interface a_2 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        o1.a.a.c.a.a b();

        @Override
        default ActivityComponentBuilder activityComponentBuilder() {
            return b();
        }
    }
}
