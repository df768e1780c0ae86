// Stand-in for the UMP SDK's internal consent form (the stand-in UMP never builds one): the state
// that showing it sets. h = shown once, a = the application, k = its activity callbacks, b.a = the
// activity, g = the form's view, j = the dismiss listener, f = its dialog.
package d.g.b.c.g.e;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class s implements d.g.b.f.b {
    public final AtomicBoolean h = new AtomicBoolean(false);
    public final Application a;
    public final AtomicReference<Application.ActivityLifecycleCallbacks> k = new AtomicReference<>();
    public final Host b = new Host();
    public final View g;
    public final AtomicReference<d.g.b.f.b.a> j = new AtomicReference<>();
    public Dialog f;

    public s(Application application, View view) {
        this.a = application;
        this.g = view;
    }

    public static final class Host {
        public Activity a;
    }
}
