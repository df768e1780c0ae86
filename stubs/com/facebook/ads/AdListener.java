// Stand-in for com.facebook.ads.AdListener (Audience Network SDK; the served 5.8.0 loads its
// implementation from a bundled DEX at run time, which the JVM cannot).
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
