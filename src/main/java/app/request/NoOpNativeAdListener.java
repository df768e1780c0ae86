/*
 * Satisfies the native-ad event listener contract while ignoring both the click and the impression
 * callbacks for the ad view.
 */
package app.request;

import android.view.View;

import com.mopub.nativeads.NativeAd;

public final class NoOpNativeAdListener implements NativeAd.MoPubNativeEventListener {
	@Override
	public void onClick(View view) {
	}

	@Override
	public void onImpression(View view) {
	}
}
