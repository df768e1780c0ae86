/*
 * MoPub native ad event listener whose click and impression callbacks do nothing, so those events
 * are ignored.
 */
package com.blockchain.android.ui.tx;

import android.view.View;

import com.mopub.nativeads.NativeAd;

public final class NativeEventListener implements NativeAd.MoPubNativeEventListener {
    @Override
    public void onClick(View view) {}

    @Override
    public void onImpression(View view) {}
}
