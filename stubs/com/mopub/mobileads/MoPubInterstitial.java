// Stand-in for com.mopub.mobileads.MoPubInterstitial (MoPub SDK 5.x full-screen ads). The served
// SDK would send each request to MoPub's ad server, which is not reachable here and is not
// rebuilt: a load never fills. load tells the listener NO_FILL, on the main thread after the call
// returns; an interstitial is never ready, so show shows nothing; after destroy nothing is told.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private InterstitialAdListener listener;
    private boolean destroyed;

    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        MAIN.post(() -> {
            InterstitialAdListener l = listener;
            if (!destroyed && l != null) l.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
        });
    }

    public boolean isReady() {
        return false;
    }

    /** Shows the ad when one is ready; none ever is, so this answers false. */
    public boolean show() {
        return isReady();
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
