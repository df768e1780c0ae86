/*
 * Handles a click on the send screen's fee control. One branch opens the fee spinner's dropdown.
 * The other inflates a banner layout into a Material dialog: its backup button just closes the
 * dialog, and its install button closes it and then opens a store listing for a fixed package.
 */
package app.di.application;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;


import com.alrozo.wallet.ui.send.SendCoinFragment;
import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class FeeSpinnerClickListener implements View.OnClickListener {

    public final SendCoinFragment fragment;

    public FeeSpinnerClickListener(final SendCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (Intrinsics.areEqual("dashboard", "wallet")) {
            Spinner spinner = (Spinner) fragment.findCachedViewById(R.id.spinnerFee);
            // The cached view lookup may return null, and in that case the click does nothing.
            if (spinner != null) {
                spinner.performClick();
            }
        } else {
            LayoutInflater inflater = fragment.getLayoutInflater();
            // The layout is inflated with no parent because the dialog builder, not a view group,
            // hosts it.
            View dialogLayout = inflater.inflate(R.layout.fragment_banner, null);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
            builder.setView(dialogLayout);
            AlertDialog dialog = builder.create();
            // Each button is wired only if the layout contains it; the dialog is created first so
            // that both listeners can dismiss that same instance.
            Button backupBtn = (MaterialButton) dialogLayout.findViewById(R.id.btnBackup);
            if (backupBtn != null) {
                backupBtn.setOnClickListener(new DismissDialogListener(dialog));
            }
            Button installBtn = (MaterialButton) dialogLayout.findViewById(R.id.btnInstall);
            if (installBtn != null) {
                installBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        dialog.dismiss();
                        FragmentActivity activity = fragment.getActivity();
                        // The fragment may have detached by the time the button is pressed, so the
                        // store page opens only while an activity is still attached.
                        if (activity != null) {
                            MainActivity.NavigationHelper
                                    .openGooglePlay(activity, false, "com.blockchain.btc.coinhub");
                        }
                    }
                });
            }
            dialog.show();
        }
    }
}
