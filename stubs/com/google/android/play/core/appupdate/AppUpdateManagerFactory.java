// Stand-in for com.google.android.play.core.appupdate.AppUpdateManagerFactory (Play Core). There
// is no Play Store here: the manager reports no update available (UpdateAvailability
// UPDATE_NOT_AVAILABLE = 1), starts no update flow and has nothing to complete.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

import d.g.b.e.a.a.a;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<a> b() {
                return Task.forResult(new a(1, null, 0));
            }

            @Override
            public boolean d(a appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
                return false;
            }

            @Override
            public Task<Void> a() {
                return Task.forResult(null);
            }
        };
    }
}
