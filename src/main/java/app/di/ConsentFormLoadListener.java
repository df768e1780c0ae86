/*
 * Receives a loaded consent form and, only when the stored consent status is 2, shows it in a
 * full-screen translucent dialog over MainActivity. The show is guarded to run on the main thread
 * and at most once per form object, using an atomic flag on the form. If the form was already
 * shown or the dialog has no window, an error object is reported and MainActivity.loadWebForm is
 * called instead. The listener stored on the form also calls loadWebForm.
 */
package app.di;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import com.blockchain.android.MainActivity;

import consent.funding.internal.c1;
import consent.funding.internal.w1_2;
import consent.funding.internal.x1_2;

import java.util.Objects;

public final class ConsentFormLoadListener implements d.g.b.f.g {
    public final MainActivity activity;

    @Override // d.g.b.f.g
    public final void b(d.g.b.f.b form) {
        d.g.b.f.c consentInformation = this.activity.paymentClient;
        // The status comes from getInt under key "consent_status" with default 0, so a null
        // paymentClient or a missing status skips the form entirely.
        if (consentInformation != null && ((w1_2) consentInformation).a.a.getInt("consent_status", 0) == 2) {
            MainActivity mainActivity = this.activity;
            d.g.b.f.b.a dismissListener = new d.g.b.f.b.a() {
                @Override
                public final void a(d.g.b.f.e error) {
                    ConsentFormLoadListener.this.activity.loadWebForm();
                }
            };
            d.g.b.c.g.e.s stateStore = (d.g.b.c.g.e.s) form;
            Objects.requireNonNull(stateStore);
            Handler handler = c1.a;
            // Any call off the main looper throws instead of building a dialog.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            } else if (!stateStore.h.compareAndSet(false, true)) {
                new x1_2(3, "ConsentForm#show can only be invoked once.").a();
                this.activity.loadWebForm();
            } else {
                // Before the dialog is built, the lifecycle callbacks are registered on
                // stateStore.a and kept in k, and the activity is stored in b.a.
                d.g.b.c.g.e.x lifecycleCallbacks = new d.g.b.c.g.e.x(stateStore, mainActivity);
                stateStore.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                stateStore.k.set(lifecycleCallbacks);
                stateStore.b.a = mainActivity;
                Dialog dialog = new Dialog(mainActivity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(stateStore.g);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT for both width and height, and a ColorDrawable of 0 is
                    // fully transparent, so the form fills the screen over the activity.
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    stateStore.j.set(dismissListener);
                    dialog.show();
                    // The dialog is stored only after show(), so f stays unset when the window is
                    // null.
                    stateStore.f = dialog;
                    return;
                }
                // Reached only when getWindow() returned null.
                new x1_2(3, "Activity with null windows is passed in.").a();
                this.activity.loadWebForm();
            }
        }
    }

    public ConsentFormLoadListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
