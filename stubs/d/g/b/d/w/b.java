// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder under its obfuscated
// name: n = setView, m = setTitle, i = setMessage, k = setPositiveButton, j = setNegativeButton,
// a = create (the dialog held by m1.b.k.e), h = show; a_5 = the builder's AlertParams (P), whose k = mCancelable is handed on
// through setCancelable when the dialog is built (P itself is private to the library).
package d.g.b.d.w;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class b extends MaterialAlertDialogBuilder {
    public final Params a_5 = new Params();

    public b(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    public b n(View view) {
        setView(view);
        return this;
    }

    public b m(int titleId) {
        setTitle(titleId);
        return this;
    }

    public b i(int messageId) {
        setMessage(messageId);
        return this;
    }

    public b k(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public b j(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public m1.b.k.e a() {
        setCancelable(a_5.k);
        return new m1.b.k.e(create());
    }

    public AlertDialog h() {
        setCancelable(a_5.k);
        return show();
    }

    /** AlertController.AlertParams under its obfuscated name: k = mCancelable. */
    public static final class Params {
        public boolean k = true;
    }
}
