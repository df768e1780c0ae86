// Stand-in for com.mopub.nativeads.GooglePlayServicesAdRenderer (MoPub's AdMob mediation adapter,
// which no registry serves): renders a mediated AdMob native ad in the view binder's layout.
// MoPubNative's stand-in never fills, so no ad reaches it: it inflates the layout and has nothing
// to fill in.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GooglePlayServicesAdRenderer implements MoPubAdRenderer {
    private final GooglePlayServicesViewBinder viewBinder;

    public GooglePlayServicesAdRenderer(GooglePlayServicesViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
    }
}
