// Stand-in for com.facebook.ads.NativeAdBase (Audience Network SDK; the served 5.8.0 loads its
// implementation from a bundled DEX at run time, which the JVM cannot). Facebook's ad server is
// not reachable here and is not rebuilt: a load never fills. loadAd tells the config's listener
// AdError.NO_FILL, on the main thread after the call returns; a destroyed ad reports nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String placementId;
    private boolean destroyed;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        destroyed = false;
        NativeAdListener listener = config.listener;
        if (listener == null) return;
        MAIN.post(() -> {
            if (!destroyed) listener.onError(this, AdError.NO_FILL);
        });
    }

    /** Never true: no load fills. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Always true: no load fills, so there is never a valid ad to show. */
    public boolean isAdInvalidated() {
        return true;
    }

    /** The ad's id; none, since no load fills. */
    public String getId() {
        return null;
    }

    public void unregisterView() {
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public enum MediaCacheFlag {
        NONE, ALL
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;
        final MediaCacheFlag mediaCacheFlag;

        NativeLoadAdConfig(NativeAdListener listener, MediaCacheFlag mediaCacheFlag) {
            this.listener = listener;
            this.mediaCacheFlag = mediaCacheFlag;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;
        private MediaCacheFlag mediaCacheFlag = MediaCacheFlag.ALL;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            mediaCacheFlag = flag;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener, mediaCacheFlag);
        }
    }
}
