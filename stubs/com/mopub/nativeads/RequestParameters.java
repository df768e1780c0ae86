// Stand-in for com.mopub.nativeads.RequestParameters (MoPub SDK 5.x): the assets a native ad
// request asks for.
package com.mopub.nativeads;

import java.util.EnumSet;

public class RequestParameters {
    private final EnumSet<NativeAdAsset> desiredAssets;

    private RequestParameters(Builder builder) {
        desiredAssets = builder.desiredAssets;
    }

    public enum NativeAdAsset {
        TITLE, TEXT, ICON_IMAGE, MAIN_IMAGE, CALL_TO_ACTION_TEXT, STAR_RATING, SPONSORED
    }

    /**
     * Unlike the SDK's, this builder takes no keywords or location.
     */
    public static final class Builder {
        private EnumSet<NativeAdAsset> desiredAssets;

        public final Builder desiredAssets(EnumSet<NativeAdAsset> assets) {
            desiredAssets = assets == null ? null : EnumSet.copyOf(assets);
            return this;
        }

        public final RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
