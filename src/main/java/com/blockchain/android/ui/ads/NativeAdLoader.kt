package com.blockchain.android.ui.ads

import android.content.Context
import app.ads.AdLoadListener
import app.ads.AdLoader2
import app.ads.AdSize
import com.mopub.nativeads.AdapterHelper
import com.mopub.nativeads.NativeAd

/**
 * Loads one native ad slot of a screen through [AdLoader2]: over MoPub when [mediation] is on,
 * else as a native banner; [callback] hears whether an ad came.
 */
class NativeAdLoader {
    private val adLoader = AdLoader2()

    fun loadNativeAd(
        context: Context,
        adUnitId: String,
        mediation: Boolean,
        callback: AdLoadListener,
        adSize: AdSize,
        adapterHelper: AdapterHelper,
        listener: NativeAd.MoPubNativeEventListener
    ) {
        adLoader.loadNativeAds(
            context, adUnitId, mediation,
            customAdListener = callback,
            adType = adSize,
            adapterHelper = adapterHelper,
            moPubNativeEventListener = listener
        )
    }

    fun destroy() {
        adLoader.destroyAds()
    }
}
