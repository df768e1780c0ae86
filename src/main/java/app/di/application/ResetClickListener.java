/*
 * Dialog button listener that closes the dialog and then resets the send fragment's payment
 * request through SendCoinFragment.resetRequest.
 */
package app.di.application;

import android.content.DialogInterface;

import com.alrozo.wallet.ui.send.SendCoinFragment;

public final class ResetClickListener implements DialogInterface.OnClickListener {

    public final SendCoinFragment fragment;

    public ResetClickListener(final SendCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int idx) {
        dialog.dismiss();
        SendCoinFragment.resetRequest(this.fragment);
    }
}
