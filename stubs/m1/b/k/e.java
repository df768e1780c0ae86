// Stand-in for androidx.appcompat.app.AlertDialog under its obfuscated name. The library fills its
// dialogs only from AlertDialog.Builder.create(), so this holds the dialog that built; show and
// dismiss hand on to it.
package m1.b.k;

import androidx.appcompat.app.AlertDialog;

public final class e {
    public final AlertDialog dialog;

    public e(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
