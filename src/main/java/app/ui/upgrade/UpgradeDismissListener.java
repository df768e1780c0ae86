/*
 * When the dialog closes, this hides the fragment's loadFire Lottie view with View.GONE, which
 * removes it from layout rather than only making it invisible. The view is looked up through the
 * fragment's cache at dismiss time rather than at construction, so the listener finds whatever
 * view the fragment holds when the dialog closes.
 */
package app.ui.upgrade;

import android.content.DialogInterface;
import android.view.View;

import app.di.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.blockchain.android.ui.upgrade.UpgradeProFragment;

import i0.y.c.k;

public final class UpgradeDismissListener implements DialogInterface.OnDismissListener {

        public final UpgradeProFragment fragment;
        public UpgradeDismissListener(UpgradeProFragment fragment) {
            this.fragment = fragment;
        }

        @Override // android.content.DialogInterface.OnDismissListener
        public final void onDismiss(DialogInterface dialogInterface) {
            LottieAnimationView loadFire=(LottieAnimationView) fragment.findCachedViewById(ViewIds.loadFire);
            k.d(loadFire, "loadFire");
            loadFire.setVisibility(View.GONE);
        }


}
