/*
 * Native ad event listener whose impression and click callbacks both do nothing.
 */
package app.di.transactions;

import android.view.View;

import com.mopub.nativeads.NativeAd;

public final class NativeAdEventListener implements NativeAd.MoPubNativeEventListener {

    @Override
    public void onImpression(View view) {

    }

    @Override
    public void onClick(View view) {

    }
}
