// Stand-in for com.facebook.ads.InterstitialAdListener (Audience Network SDK; the served 5.8.0
// loads its implementation from a bundled DEX at run time, which the JVM cannot).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
