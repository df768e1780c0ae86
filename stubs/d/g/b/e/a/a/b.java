// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager under its obfuscated name:
// b = getAppUpdateInfo, d = startUpdateFlowForResult, a = completeUpdate. The Kotlin code holds
// the manager by its real name and the Java code by this one, so the real-named stand-in
// interface extends this one.
package d.g.b.e.a.a;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public interface b {
    Task<a> b();

    boolean d(a appUpdateInfo, int appUpdateType, Activity activity, int requestCode);

    Task<Void> a();
}
