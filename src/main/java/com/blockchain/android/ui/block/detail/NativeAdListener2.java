/*
 * Event listener with empty impression and click handlers, passed as the last argument of the
 * loadNativeAds call in BlockDetailViewModel.
 */
package com.blockchain.android.ui.block.detail;

import android.view.View;

import com.mopub.nativeads.NativeAd;

public final class NativeAdListener2 implements NativeAd.MoPubNativeEventListener {
    @Override
    public void onImpression(View view) {
    }

    @Override
    public void onClick(View view) {
    }
}
