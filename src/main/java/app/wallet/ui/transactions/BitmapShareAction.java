/*
 * A one-argument function that takes a Bitmap and opens the fragment's barcode dialog with it,
 * through the default-argument variant of showDialogBarCode.
 */
package app.wallet.ui.transactions;

import android.graphics.Bitmap;

import app.wallet.ui.dialogs.DialogsKt;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

import kotlin.jvm.functions.Function1;

public final class BitmapShareAction extends i0.y.c.m implements Function1 {
  public final BitcoinWalletFragment fragment;

  public BitmapShareAction(BitcoinWalletFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object bitmap) {
    Bitmap it = (Bitmap) bitmap;
    // The cast runs first, so a non-Bitmap argument throws before any dialog opens.
    i0.y.c.k.e(it, "it");
    DialogsKt.showDialogBarCode$default(this.fragment, it, false, null, 6);
    return i0.s.a;
  }
}
