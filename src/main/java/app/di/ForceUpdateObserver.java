/*
 * Observes force-update ad data and, the first time a value requires a forced update, shows a
 * dialog built from the force_update layout whose install button opens the store through
 * StoreLaunchClickListener. MainActivity.isInitialized is the shared once-only flag, and it is set
 * before the dialog is built, so later emissions do nothing.
 */
package app.di;

import android.view.View;
import android.widget.Button;

import com.blockchain.android.MainActivity;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.ads.ForceUpdateAdsKt;
import com.blockchain.explorer.R;
import com.google.android.material.button.MaterialButton;

public final class ForceUpdateObserver<T> implements m1.r.h0 {
    public final MainActivity activity;

    public ForceUpdateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // m1.r.h0
    public final void d(Object obj) {
        ForceUpdateAds forceUpdateAds = (ForceUpdateAds) obj;
        // A null value, a value for which forceUpdate is false, or an already shown dialog all
        // skip the block.
        if (forceUpdateAds != null && ForceUpdateAdsKt.forceUpdate(forceUpdateAds) && !this.activity.isInitialized) {
            this.activity.isInitialized = true;
            View inflate = this.activity.getLayoutInflater().inflate(R.layout.layout_force_update, null);
            d.g.b.d.w.b builder = new d.g.b.d.w.b(this.activity, 0);
            builder.n(inflate);
            builder.a_5.k = false;
            m1.b.k.e dialog = builder.a();
            i0.y.c.k.d(dialog, "MaterialAlertDialogBuild…                .create()");
            Button button = (MaterialButton) inflate.findViewById(R.id.btnInstall);
            // Without a btnInstall view the dialog still shows, but no handler is attached.
            if (button != null) {
                button.setOnClickListener(new StoreLaunchClickListener(dialog, this));
            }
            dialog.show();
        }
    }
}
