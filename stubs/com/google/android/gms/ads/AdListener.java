// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads SDK 20.x, which no registry serves at that version): the ad events an
// AdLoader reports; every handler does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
