/*
 * Forwards ad loading results to the wallet fragment's AdsAdapter. A loaded view goes to showAd,
 * and a failure calls hideAd.
 */
package app.wallet.ui.transactions;

import android.view.View;

import app.ads.AdLoadListener;
import app.ads.AdsAdapter;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

public final class BitcoinWalletClickListener implements AdLoadListener {
  public final BitcoinWalletFragment fragment;

  public BitcoinWalletClickListener(BitcoinWalletFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAdFailed(String message) {
    // The adapter field is read when the callback runs and may still be null, in which case the
    // result is dropped.
    AdsAdapter adsAdapter = fragment.adapter;
    if (adsAdapter != null) {
      adsAdapter.hideAd();
    }
  }

  @Override
  public void onAdLoaded(View view) {
    i0.y.c.k.e(view, "view");
    AdsAdapter adsAdapter = fragment.adapter;
    if (adsAdapter != null) {
      adsAdapter.showAd(view);
    }
  }
}
