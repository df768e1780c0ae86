// Stand-in for com.mopub.nativeads.MoPubNative (MoPub SDK 5.x). The served SDK would send each
// request to MoPub's ad server, which is not reachable here and is not rebuilt: a request never
// fills. makeRequest tells the network listener NETWORK_NO_FILL, on the main thread after the call
// returns, as the SDK reports an empty response; after destroy nothing is reported.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MoPubNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private MoPubNativeNetworkListener listener;
    private final List<MoPubAdRenderer> renderers = new ArrayList<>();
    private Map<String, Object> localExtras = new TreeMap<>();

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        if (context == null) throw new NullPointerException("context may not be null.");
        if (adUnitId == null) throw new NullPointerException("AdUnitId may not be null.");
        if (listener == null) throw new NullPointerException("MoPubNativeNetworkListener may not be null.");
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        if (renderer != null) renderers.add(renderer);
    }

    public void setLocalExtras(Map<String, Object> extras) {
        localExtras = extras == null ? new TreeMap<>() : new TreeMap<>(extras);
    }

    public void makeRequest() {
        makeRequest(null);
    }

    public void makeRequest(RequestParameters requestParameters) {
        MAIN.post(() -> {
            MoPubNativeNetworkListener l = listener;
            if (l != null) l.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
        });
    }

    public void destroy() {
        listener = null;
        renderers.clear();
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
