/*
 * Click listener that closes the AlertDialog it was given; FeeSpinnerClickListener wires one to
 * the banner dialog's backup button.
 */
package app.di.application;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }
}
