/*
 * Dialog button listener that closes whichever dialog it was clicked in; it holds no state, so the
 * single INSTANCE can serve any number of dialogs.
 */
package app.ui.upgrade;

import android.content.DialogInterface;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
