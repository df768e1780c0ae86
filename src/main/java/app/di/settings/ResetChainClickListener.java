/*
 * Dialog click handler that resets the blockchain using the activity from the fragment's B(),
 * records when the reset happened, and then closes that activity.
 */
package app.di.settings;

import android.app.Activity;
import android.content.DialogInterface;

import com.blockchain.android.service.BlockchainService;

public final class ResetChainClickListener implements DialogInterface.OnClickListener {

    public final SettingFragment fragment;

    public ResetChainClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BlockchainService.Companion.resetBlockchain(this.fragment.B());
        // Drops the stored best chain height, then stores the reset time in milliseconds; each
        // edit is applied separately.
        this.fragment.getWalletSettings().getPrefs().edit().remove("best_chain_height_ever").apply();
        this.fragment.getWalletSettings().getPrefs().edit().putLong("last_blockchain_reset", System.currentTimeMillis()).apply();
        // B() is read again here, and finish runs only when it is non-null.
        Activity activity = this.fragment.B();
        if (activity != null) {
            activity.finish();
        }
    }
}
