/*
 * One-argument function bound to a TransactionWalletFragment. It shows the given bitmap in the
 * barcode dialog on that fragment and returns the unit value.
 */
package app.di.transactions;

import android.graphics.Bitmap;

import com.alrozo.wallet.ui.tx.TransactionWalletFragment;

import app.wallet.ui.dialogs.DialogsKt;

import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import kotlin.jvm.functions.Function1;

public final class ShowBitmapFunction extends m implements Function1 {
    public final TransactionWalletFragment fragment;

    public ShowBitmapFunction(TransactionWalletFragment transactionWalletFragment) {
        super(1);
        this.fragment = transactionWalletFragment;
    }

    @Override
    public Object f(Object o) {
        // An argument that is not a Bitmap fails this cast with a ClassCastException before any
        // dialog is shown.
        Bitmap bitmap2 = (Bitmap) o;
        k.e(bitmap2, "it");
        DialogsKt.showDialogBarCode$default(this.fragment, bitmap2, false, null, 6);
        return s.a;
    }
}
