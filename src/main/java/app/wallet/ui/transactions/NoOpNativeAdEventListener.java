/*
 * Implements both native ad event callbacks, click and impression, with empty bodies, so those
 * events are accepted and ignored.
 */
package app.wallet.ui.transactions;

import android.view.View;

import com.mopub.nativeads.NativeAd;

public final class NoOpNativeAdEventListener implements NativeAd.MoPubNativeEventListener {
  @Override
  public void onClick(View view) {
  }

  @Override
  public void onImpression(View view) {
  }
}
