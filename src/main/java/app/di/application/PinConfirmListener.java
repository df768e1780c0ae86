package app.di.application;

import android.content.DialogInterface;


import com.alrozo.wallet.ui.send.SendCoinFragment;
import com.blockchain.explorer.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.StringsKt;

import org.bitcoinj.wallet.Wallet;

/**
 * On confirm, clears the old password error. If the wallet is present and encrypted, it starts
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
        TextInputLayout privateKeyPasswordViewLayout = (TextInputLayout) fragment.findCachedViewById(R.id.pinView);
        privateKeyPasswordViewLayout.setError(null);
        Wallet wallet = fragment.getViewModel().getWallet().h();
        if (wallet != null && wallet.isEncrypted()) {
            KeyDecryptCallback cb = new KeyDecryptCallback(fragment, fragment.getViewModelScope(), fragment.getViewModel().config.getIterationCount());
            TextInputEditText privateKeyPasswordView = (TextInputEditText) fragment.findCachedViewById(R.id.privateKeyPasswordView);
            cb.deriveKey(wallet, StringsKt.trim((CharSequence) String.valueOf(privateKeyPasswordView.getText())).toString());
            // The state changes right after derivation starts. The result arrives later through
            // KeyDecryptCallback.
            fragment.setState(PaymentState.DECRYPTING);
            return;
        }
        // Reached when there is no wallet or it is not encrypted.
        fragment.showError(null);
    }
}
