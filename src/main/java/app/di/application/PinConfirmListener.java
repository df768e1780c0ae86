package app.di.application;

import android.content.DialogInterface;

import app.ids.ViewIds;

import com.alrozo.wallet.ui.send.SendCoinFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

import org.bitcoinj.wallet.Wallet;

/**
 * On confirm, clears the old password error. If the wallet is present and m0() holds, it starts
 * key derivation and moves to DECRYPTING. Otherwise it shows an error.
 */
public final class PinConfirmListener implements DialogInterface.OnClickListener {

    public final SendCoinFragment fragment;

    public PinConfirmListener(final SendCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int idx) {
        SendCoinFragment fragment = this.fragment;
        dialog.dismiss();
        TextInputLayout privateKeyPasswordViewLayout = (TextInputLayout) fragment.findCachedViewById(ViewIds.pinView);
        privateKeyPasswordViewLayout.setError(null);
        Wallet wallet = fragment.getViewModel().getWallet().h();
        if (wallet != null && wallet.m0()) {
            KeyDecryptCallback cb = new KeyDecryptCallback(fragment, fragment.viewModelScope, fragment.getViewModel().config.getIterationCount());
            TextInputEditText privateKeyPasswordView = (TextInputEditText) fragment.findCachedViewById(ViewIds.privateKeyPasswordView);
            cb.deriveKey(wallet, StringsKt.T(String.valueOf(privateKeyPasswordView.getText())).toString());
            // The state changes right after derivation starts. The result arrives later through
            // KeyDecryptCallback.
            fragment.setState(PaymentState.DECRYPTING);
            return;
        }
        // Reached when there is no wallet or m0() is false.
        fragment.showError(null);
    }
}
