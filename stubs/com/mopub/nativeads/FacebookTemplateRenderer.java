// Stand-in for com.mopub.nativeads.FacebookTemplateRenderer (MoPub's Facebook Audience Network
// mediation adapter, which no registry serves): renders a mediated Facebook native banner with
// Facebook's template of the given type and attributes. MoPubNative's stand-in never fills, so no
// ad reaches it: its view is an empty frame for the template.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAdView;

public class FacebookTemplateRenderer implements MoPubAdRenderer {
    private final NativeAdViewAttributes attributes;
    private final NativeBannerAdView.Type type;

    public FacebookTemplateRenderer(NativeAdViewAttributes attributes, NativeBannerAdView.Type type) {
        this.attributes = attributes;
        this.type = type;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return new FrameLayout(context);
    }

    @Override
    public void renderAdView(View view, NativeAd ad) {
    }
}
