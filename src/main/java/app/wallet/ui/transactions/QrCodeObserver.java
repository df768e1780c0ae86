/*
 * Shows each new QR bitmap in the fragment's current-address image view. It also sets a fresh
 * QrCodeClickListener on the surrounding card, replacing the card's listener on every update.
 */
package app.wallet.ui.transactions;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.blockchain.explorer.wallet.R;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

public final class QrCodeObserver<T> implements m1.r.h0 {
  public final BitcoinWalletFragment fragment;

  public QrCodeObserver(BitcoinWalletFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void d(Object bitmap) {
    Bitmap qrBitmap = (Bitmap) bitmap;
    final BitmapDrawable bitmapDrawable =
            new BitmapDrawable(this.fragment.getResources(), qrBitmap);
    // Filtering is turned off so that a scaled QR bitmap keeps hard edges instead of blurring. The
    // two lookups below use requireView, which throws if the fragment has no view.
    bitmapDrawable.setFilterBitmap(false);
    ((ImageView) this.fragment.requireView().findViewById(R.id.currentAddressQrView)).setImageDrawable(bitmapDrawable);
    ((CardView) this.fragment.requireView().findViewById(R.id.currentAddressQrCardView)).setOnClickListener(new QrCodeClickListener(this));
  }
}
