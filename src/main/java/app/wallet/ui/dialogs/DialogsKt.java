/*
 * Provides helpers that a Fragment calls to move to another navigation destination or to show a
 * Material alert dialog. The navigation helpers put their arguments in key/value Pairs, take the
 * Bundle that MediaSessionCompat.g returns for them, and pass it to the NavController found from
 * the fragment, so the destination must read the same keys. The dialog helpers use
 * MaterialAlertDialogBuilder with one theme overlay and make the dialog non-cancelable, so the
 * back key does not close it and a button has to.
 */
package app.wallet.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.blockchain.explorer.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.bitcoinj.core.Sha256Hash;


public final class DialogsKt {
    /**
     * Navigates with no arguments, no NavOptions and no navigator extras; findNavController
     * searches upward from the fragment for its NavHostFragment and throws IllegalStateException
     * if none is found.
     */
    public static final void showBackupWallet(Fragment $this$showBackupWallet) {
        NavController controller = NavHostFragment.findNavController($this$showBackupWallet);
        controller.navigate(R.id.nav_backup_wallet, null, null, null);
    }

    /**
     * The message resource is parsed as HTML with flag 0, FROM_HTML_MODE_LEGACY; the callback runs
     * after the dismiss button closes the dialog, and the returned button lets the caller
     * re-enable it when delay was true.
     */
    public static final Button showDialogHelper(final Fragment $this$showDialogHelper, final int messageResId, final boolean delay, final Function0<Unit> callback) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder($this$showDialogHelper.requireContext(), R.style.ThemeOverlay_Theme_MaterialAlertDialog);
        Spanned message = Html.fromHtml($this$showDialogHelper.getResources().getString(messageResId), 0);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.button_dismiss, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callback.invoke();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        // While delayed, the dismiss button starts disabled; the caller enables it later.
        if (delay) {
            // -2 is DialogInterface.BUTTON_NEGATIVE; getButton only yields the button once show()
            // has built the dialog's views, which is why the lookup comes after show() and is
            // null-checked.
            Button button = dialog.getButton(-2);
            if (button != null) {
                button.setEnabled(false);
                button.setAlpha(0.5f);
                // Nothing here restores the R.string.button_dismiss label, so the text stays
                // "Wait..." until the caller sets it back.
                button.setText("Wait...");
            }
        }
        // Looked up again outside the if so the button is returned whether or not delay was set.
        Button button2 = dialog.getButton(-2);
        return button2;
    }

    /**
     * name is the text the share button sends, not a title; filtering is turned off on the
     * drawable so a scaled bitmap keeps hard pixel edges instead of blurring.
     */
    public static final void showDialogBarCode(final Fragment $this$showDialogBarCode, Bitmap bitmap, boolean share, final String name) {
        View mView = LayoutInflater.from($this$showDialogBarCode.requireContext()).inflate(com.blockchain.explorer.wallet.R.layout.bitmap_dialog, null);
        View findViewById = mView.findViewById(com.blockchain.explorer.wallet.R.id.bitmap_dialog_image);
        ImageView dialogImageView = (ImageView) findViewById;
        BitmapDrawable resultDrawable = new BitmapDrawable(dialogImageView.getResources(), bitmap);
        resultDrawable.setFilterBitmap(false);
        dialogImageView.setImageDrawable(resultDrawable);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder($this$showDialogBarCode.requireContext(), R.style.ThemeOverlay_Theme_MaterialAlertDialog);
        builder.setView(mView);
        if (share) {
            builder.setPositiveButton(R.string.button_share, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when share is tapped.
                    FragmentActivity activity = $this$showDialogBarCode.requireActivity();
                    ShareCompat.IntentBuilder intentBuilder = new ShareCompat.IntentBuilder(activity);
                    intentBuilder.setType("text/plain");
                    intentBuilder.setText(name);
                    String subject = $this$showDialogBarCode.getString(R.string.extended_public_key_fragment_title);
                    intentBuilder.setSubject(subject);
                    intentBuilder.setChooserTitle(R.string.extended_public_key_fragment_share);
                    intentBuilder.startChooser();
                }
            });
        }
        // With share the negative button reads dismiss beside the share button, without it a lone
        // OK; a null listener means the click only closes the dialog.
        builder.setNegativeButton(share ? R.string.button_dismiss : R.string.button_ok, null);
        builder.setCancelable(false);
        builder.show();
    }

    // Default-argument overload: bit 2 of the mask leaves share off; the text is forwarded as given.
    public static void showDialogBarCode$default(Fragment fragment, Bitmap bitmap, boolean z, String str, int i) {
        // Example: a mask of 2 gives 2 & 2 = 2, so z becomes false whatever was passed; a mask of
        // 0 keeps the caller's z.
        if ((i & 2) != 0) {
            z = false;
        }
        showDialogBarCode(fragment, bitmap, z, str);
    }

    /**
     * The address travels as its toString() text under KEY_ADDRESS; a null address throws
     * NullPointerException before any navigation.
     */
    public static final void showDialogEditAddress(Fragment $this$showDialogEditAddress, v1.b.a.b address) {
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>("KEY_ADDRESS", address.toString());
        Bundle bundle = MediaSessionCompat.g(pairs);
        NavController controller = NavHostFragment.findNavController($this$showDialogEditAddress);
        controller.navigate(R.id.nav_address_edit, bundle, null, null);
    }

    public static final void showRaiseFree(Fragment $this$showRaiseFree, Sha256Hash Hash) {
        // A null hash is allowed here, and the transaction entry then carries null instead of the
        // hash bytes.
        byte[] bArr = null;
        if (Hash != null) {
            bArr = Hash.getBytes();
        }
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair<>("transaction", bArr);
        Bundle bundle = MediaSessionCompat.g(pairs);
        NavController controller = NavHostFragment.findNavController($this$showRaiseFree);
        controller.navigate(R.id.nav_raise_fee, bundle, null, null);
    }

    public static final void showReportIssues(Fragment $this$showReportIssues, Sha256Hash hash) {
        Pair[] pairs = new Pair[4];
        // title and message are resource ids boxed as Integer rather than strings, subject is a
        // literal, and hash must not be null because getBytes() is called on it without a check.
        pairs[0] = new Pair<>("title", Integer.valueOf(R.string.report_issue_dialog_title_transaction));
        pairs[1] = new Pair<>("message", Integer.valueOf(R.string.report_issue_dialog_message_issue));
        pairs[2] = new Pair<>("subject", "Reported issue");
        pairs[3] = new Pair<>("contextual_transaction_hash", hash.getBytes());
        Bundle bundle = MediaSessionCompat.g(pairs);
        NavController controller = NavHostFragment.findNavController($this$showReportIssues);
        controller.navigate(R.id.nav_report_issues, bundle, null, null);
    }
}
