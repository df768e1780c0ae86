/*
 * Native ad event listener whose impression and click callbacks do nothing, so both events are
 * ignored.
 */
package app.di.application;

import android.view.View;

import com.mopub.nativeads.NativeAd;

public final class NativeAdEventAdapter implements NativeAd.MoPubNativeEventListener {
    @Override
    public void onImpression(View view) {
    }

    @Override
    public void onClick(View view) {
    }

}
