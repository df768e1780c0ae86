/*
 * Button handler for a failed restore: it dismisses the dialog and, when the failure carries a
 * backup URI, navigates to the restore-wallet destination with that URI under the backup_uri
 * argument. A null URI, or a null NavController on the prompt's activity, leaves only the
 * dismissal.
 */
package app.di;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.navigation.NavController;

import app.ui.main.RestoreFail;
import com.blockchain.explorer.R;

public final class RestoreWalletClickListener implements DialogInterface.OnClickListener {
    public final RestoreFailPrompt prompt;
    public final RestoreFail restoreFail;

    public RestoreWalletClickListener(RestoreFailPrompt prompt, RestoreFail restoreFail) {
        this.prompt = prompt;
        this.restoreFail = restoreFail;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Uri uri = this.restoreFail.uri;
        if (uri != null) {
            Bundle bundle = MediaSessionCompat.g(new i0.k<>("backup_uri", uri));
            NavController navController = this.prompt.this$0.navController;
            if (navController != null) {
                navController.navigate(R.id.nav_restore_wallet, bundle, null, null);
            }
        }
    }
}
