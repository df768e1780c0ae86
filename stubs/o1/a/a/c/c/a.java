// Stand-in for dagger.hilt.android.internal.managers.ActivityComponentManager under its obfuscated
// name: f = generatedComponent; a.a_2 = ActivityComponentBuilderEntryPoint with
// b = activityComponentBuilder.
package o1.a.a.c.c;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class a extends ActivityComponentManager {
    public a(Activity activity) {
        super(activity);
    }

    public Object f() {
        return generatedComponent();
    }

    public interface a_2 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
        o1.a.a.c.a.a b();

        @Override
        default ActivityComponentBuilder activityComponentBuilder() {
            return b();
        }
    }
}
