/*
 * Native ad event listener whose click and impression callbacks both do nothing.
 */
package app.market.candles;

import android.view.View;

import com.mopub.nativeads.NativeAd;

public final class NativeAdListener2 implements NativeAd.MoPubNativeEventListener {

  @Override public void onClick(View view) {
  }

  @Override public void onImpression(View view) {
  }
}
