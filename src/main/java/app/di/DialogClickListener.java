/*
 * Dialog button handler that sends the user to the Play Store with the stored activity, message
 * and force flag.
 */
package app.di;

import android.app.Activity;
import android.content.DialogInterface;

import com.blockchain.android.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final String message;
    public final Activity activity;
    public final boolean force;

    public DialogClickListener(Activity activity, boolean force, String message) {
        this.activity = activity;
        this.force = force;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Every click, whichever button index i it carries, goes to the same helper, which also
        // receives the dialog itself.
        MainActivity.NavigationHelper.openInPlayStore(activity, message, dialogInterface, force);
    }
}
