// Stand-in for com.facebook.ads.NativeBannerAd (Audience Network SDK; the served 5.8.0 loads its
// implementation from a bundled DEX at run time, which the JVM cannot): a native banner ad, loaded
// as NativeAdBase's stand-in loads (never filled).
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
