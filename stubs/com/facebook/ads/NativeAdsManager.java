// Stand-in for com.facebook.ads.NativeAdsManager (Audience Network SDK; the served 5.8.0 loads its
// implementation from a bundled DEX at run time, which the JVM cannot). Facebook's ad server is
// not reachable here and is not rebuilt: a load never fills. loadAds tells the listener set at
// that time AdError.NO_FILL, on the main thread after the call returns, as the SDK answers
// asynchronously; no ad is ever loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        MAIN.post(() -> {
            Listener current = listener;
            if (current != null) current.onAdError(AdError.NO_FILL);
        });
    }

    /** Never true: no load fills. */
    public boolean isLoaded() {
        return false;
    }

    /** How many different ads were loaded: none. */
    public int getUniqueNativeAdCount() {
        return 0;
    }

    /** The next loaded ad to show: none, since no load fills. */
    public NativeAdBase nextNativeAd() {
        return null;
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
