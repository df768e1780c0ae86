/*
 * MoPub native-ad event listener whose impression and click callbacks do nothing;
 * TimelineViewModel passes it when loading banners.
 */
package com.blockchain.android.ui.timeline;

import android.view.View;

import com.mopub.nativeads.NativeAd;

final class TimelineEventListener implements NativeAd.MoPubNativeEventListener {

    @Override
    public void onImpression(View view) {}

    @Override
    public void onClick(View view) {}
}
