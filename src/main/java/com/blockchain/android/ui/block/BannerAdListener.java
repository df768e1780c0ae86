/*
 * Native ad event listener that ignores both impression and click callbacks. BlocksViewModel
 * passes a new one to each banner load.
 */
package com.blockchain.android.ui.block;

import android.view.View;

import com.mopub.nativeads.NativeAd;

public final class BannerAdListener implements NativeAd.MoPubNativeEventListener {
  @Override
  public void onImpression(View view) {

  }

  @Override
  public void onClick(View view) {

  }
}
