/*
 * Implements MoPub's NativeAd.MoPubNativeEventListener with empty callbacks, so clicks and
 * impressions on a native ad are received and ignored.
 */
package app.ui.address.book;

import android.view.View;

import com.mopub.nativeads.NativeAd;

public final class EmptyNativeAdListener implements NativeAd.MoPubNativeEventListener {
    @Override // com.mopub.nativeads.NativeAd.MoPubNativeEventListener
    public void onClick(View view) {
    }

    @Override // com.mopub.nativeads.NativeAd.MoPubNativeEventListener
    public void onImpression(View view) {
    }
}
