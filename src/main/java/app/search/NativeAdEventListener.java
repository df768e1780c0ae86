/*
 * Receives MoPub native ad click and impression events and ignores both, since each handler body
 * is empty.
 */
package app.search;

import android.view.View;

import com.mopub.nativeads.NativeAd;

public final class NativeAdEventListener implements NativeAd.MoPubNativeEventListener {

    @Override
    public void onClick(final View view) {
    }

    @Override
    public void onImpression(final View view) {
    }
}
