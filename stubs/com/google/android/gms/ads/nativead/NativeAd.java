// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK 20.x, which no registry serves at that version): a loaded
// native ad. AdLoader's stand-in never fills, so none is made.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
