// Stand-in for com.mopub.nativeads.MoPubAdRenderer (MoPub SDK 5.x): makes and fills the view of a
// native ad. Here it renders the stand-in NativeAd itself (the SDK passes its BaseNativeAd).
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface MoPubAdRenderer {
    View createAdView(Context context, ViewGroup parent);

    void renderAdView(View view, NativeAd ad);
}
