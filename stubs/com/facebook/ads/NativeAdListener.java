// Stand-in for com.facebook.ads.NativeAdListener (Audience Network SDK; the served 5.8.0 loads
// its implementation from a bundled DEX at run time, which the JVM cannot).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
