/*
 * Links an activity's context callback to injection: the first call marks the activity injected
 * and hands it to the ActivityInjector obtained from f().
 */
package app.ui.ads;

import android.content.Context;

public class InjectionContextListener implements m1.a.f.b {
    public final BaseInjectedActivity activity;

    public InjectionContextListener(BaseInjectedActivity baseInjectedActivity) {
        this.activity = baseInjectedActivity;
    }

    // Injects the activity once, as soon as its context is available
    @Override // m1.a.f.b
    public void a(Context context) {
        BaseInjectedActivity activity = this.activity;
        // The cast needs the activity to be a BaseLocalizedActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.f()).injectActivity((BaseLocalizedActivity) activity);
        }
    }
}
