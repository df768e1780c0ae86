/*
 * Receives force-update ad settings and, when they are non-null and m1.e0.t.v0 accepts the ads
 * config and context, asks the fragment's adManager to load native ads. The ad unit and the
 * mediation and ads-mod flags come from ForceUpdateAdsKt helpers. Load results go to a new
 * MopubAdListener bound to the same fragment, and the ad size depends on screen height. The fixed
 * "AAA: get" text is passed to x1.a.a.d_5.a after every value, null included.
 */
package app.home.data;

import android.content.Context;
import android.content.res.Resources;

import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.ads.ForceUpdateAdsKt;

import app.ads.AdLoader2;
import app.ads.AdSize;

import m1.r.h0;

import x1.a.a;

public final class ForceUpdateAdsObserver<T> implements h0<ForceUpdateAds> {
    /**
     * Gives access to the fragment. This observer is created by HomeReadyObserver, which passes
     * itself here.
     */
    public final HomeReadyObserver parent;

    public ForceUpdateAdsObserver(HomeReadyObserver homeReadyObserver) {
        this.parent = homeReadyObserver;
    }

    @Override
    public void d(ForceUpdateAds forceUpdateAds) {
        // A null value skips loading entirely and goes straight to the message call.
        if (forceUpdateAds != null) {
            HomeFragment fragment = this.parent.fragment;
            // Ads load only when m1.e0.t.v0 returns true for the remote config and the fragment's
            // context.
            if (m1.e0.t.v0(fragment.getHomeViewModel().getAdsConfig(), fragment.getContext())) {
                AdLoader2 adManager = fragment.adManager;
                Context requireContext = fragment.requireContext();
                i0.y.c.k.d(requireContext, "requireContext()");
                String homeBannerNative = ForceUpdateAdsKt.homeBannerNative(forceUpdateAds);
                boolean useMediationAds = ForceUpdateAdsKt.useMediationAds(forceUpdateAds);
                boolean useAdsMod = ForceUpdateAdsKt.useAdsMod(forceUpdateAds);
                MopubAdListener mopubAdListener = new MopubAdListener(fragment);
                Resources resources = fragment.getResources();
                i0.y.c.k.d(resources, "resources");
                // The seventh argument is loadNativeAds' default adapter helper
                adManager.loadNativeAds(requireContext, homeBannerNative, useMediationAds, useAdsMod, mopubAdListener, resources.getDisplayMetrics().heightPixels <= 1920 ? AdSize.NATIVE_SMALL : AdSize.NATIVE_MEDIUM, new com.mopub.nativeads.AdapterHelper(requireContext, 0, 2), fragment);
            }
        }
        a.d_5.a("AAA: get", new Object[0]);
    }
}
