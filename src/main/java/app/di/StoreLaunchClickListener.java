/*
 * Install-button handler for the force-update dialog: it dismisses the dialog, then opens the
 * store listing for a package picked by constant string comparisons.
 */
package app.di;

import android.view.View;

import com.blockchain.android.MainActivity;

public final class StoreLaunchClickListener implements View.OnClickListener {
    public final m1.b.k.e dialog;
    public final ForceUpdateObserver observer;

    public StoreLaunchClickListener(m1.b.k.e dialog, ForceUpdateObserver observer) {
        this.dialog = dialog;
        this.observer = observer;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // Both comparisons are between unequal constants, so the package is always
        // com.alrozo.wallet.btc.
        String str = i0.y.c.k.a("dashboard", "newapp") ? "com.blockchain.bitcoin.wallet" : i0.y.c.k.a("dashboard", "wallet") ? "com.blockchain.wallet.btc" : "com.alrozo.wallet.btc";
        // The activity comes from the ForceUpdateObserver that built this listener.
        MainActivity.NavigationHelper.openInPlayStore(this.observer.activity, str, null, true);
    }
}
