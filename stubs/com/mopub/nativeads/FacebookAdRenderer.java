// Stand-in for com.mopub.nativeads.FacebookAdRenderer (MoPub's Facebook Audience Network
// mediation adapter, which no registry serves): renders a mediated Facebook native ad in the
// FacebookViewBinder's layout. MoPubNative's stand-in never fills, so no ad reaches it: it
// inflates the layout and has nothing to fill in.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FacebookAdRenderer implements MoPubAdRenderer {
    private final FacebookViewBinder viewBinder;

    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    /**
     * Unlike the library's renderer, which fills the title, text, icon, media, ad-choices and
     * call-to-action views from the ad, this empty body leaves every id held by the
     * FacebookViewBinder unused.
     */
    @Override
    public void renderAdView(View view, NativeAd ad) {
    }

    public static class FacebookViewBinder {
        final int layoutId;
        final int titleId;
        final int textId;
        final int mediaViewId;
        final int adIconViewId;
        final int adChoicesRelativeLayoutId;
        final int advertiserNameId;
        final int callToActionId;

        private FacebookViewBinder(Builder builder) {
            layoutId = builder.layoutId;
            titleId = builder.titleId;
            textId = builder.textId;
            mediaViewId = builder.mediaViewId;
            adIconViewId = builder.adIconViewId;
            adChoicesRelativeLayoutId = builder.adChoicesRelativeLayoutId;
            advertiserNameId = builder.advertiserNameId;
            callToActionId = builder.callToActionId;
        }

        public static class Builder {
            private final int layoutId;
            private int titleId;
            private int textId;
            private int mediaViewId;
            private int adIconViewId;
            private int adChoicesRelativeLayoutId;
            private int advertiserNameId;
            private int callToActionId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            public final Builder titleId(int id) {
                titleId = id;
                return this;
            }

            public final Builder textId(int id) {
                textId = id;
                return this;
            }

            public final Builder mediaViewId(int id) {
                mediaViewId = id;
                return this;
            }

            public final Builder adIconViewId(int id) {
                adIconViewId = id;
                return this;
            }

            public final Builder adChoicesRelativeLayoutId(int id) {
                adChoicesRelativeLayoutId = id;
                return this;
            }

            public final Builder advertiserNameId(int id) {
                advertiserNameId = id;
                return this;
            }

            public final Builder callToActionId(int id) {
                callToActionId = id;
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(this);
            }
        }
    }
}
