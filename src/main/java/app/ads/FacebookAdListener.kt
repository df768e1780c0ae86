package app.ads

import android.content.Context
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAdView

/**
 * Hears the load of the loader's native banner. A loaded banner is drawn with Facebook's banner
 * template and its view handed to the caller; a result for a banner that the loader no longer
 * holds (destroyed or replaced meanwhile) is dropped.
 */
class FacebookAdListener(
    private val loader: AdLoader2,
    private val listener: AdLoadListener,
    private val context: Context
) : NativeAdListener {

    override fun onAdLoaded(ad: Ad) {
        val banner = loader.bannerAd
        if (banner == null || banner !== ad) return
        loader.loadCount++
        listener.onAdLoaded(NativeBannerAdView.render(context, banner, NativeBannerAdView.Type.HEIGHT_100))
    }

    override fun onError(ad: Ad, adError: AdError) {
        val banner = loader.bannerAd
        if (banner == null || banner !== ad) return
        listener.onAdFailed(adError.errorMessage)
    }

    override fun onMediaDownloaded(ad: Ad) {}

    override fun onAdClicked(ad: Ad) {}

    override fun onLoggingImpression(ad: Ad) {}
}
