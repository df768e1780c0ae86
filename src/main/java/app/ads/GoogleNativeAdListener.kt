package app.ads

import android.content.Context
import app.ads.template.NativeAdHolder
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Receives the native ad of a Google request. The ad is kept on the loader (so destroyAds
 * releases it) and shown in the template of the slot kind; GoogleAdListener then hands that view
 * to the caller. An ad held before is destroyed first, so the loader keeps at most one.
 */
class GoogleNativeAdListener(
    private val loader: AdLoader2,
    private val context: Context,
    private val adType: AdSize
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        loader.gmsNativeAd?.let { if (it !== nativeAd) it.destroy() }
        loader.gmsNativeAd = nativeAd
        loader.nativeAdHolder = NativeAdHolder(context, adType).apply { this.nativeAd = nativeAd }
    }
}
