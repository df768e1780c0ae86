package com.blockchain.android.ui.overview;

import android.view.View;

import com.mopub.nativeads.NativeAd;

/**
 * Native ad event listener that ignores clicks and impressions
 */
public final class AdEventListener implements NativeAd.MoPubNativeEventListener {

  /**
   * Both handlers stay empty, so nothing is tracked or logged for these events.
   */
  @Override public void onClick(View view) {
  }

  @Override public void onImpression(View view) {
  }
}
