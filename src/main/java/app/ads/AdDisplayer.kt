package app.ads

import android.app.Activity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import java.lang.ref.WeakReference

/**
 * Loads and shows one full-screen ad at a time: through MoPub when mediation is on, else through
 * Facebook, as AdLoader2 picks its network. A loaded ad is shown at once while its activity is
 * still up; otherwise it waits until showPendingAd. The callback hears when the ad was closed or
 * could not be loaded; the ad is let go either way.
 */
class AdDisplayer(private val callback: AdFragmentCallback? = null) {
    private var moPubInterstitial: MoPubInterstitial? = null
    private var facebookInterstitial: InterstitialAd? = null
    private var activity: WeakReference<Activity>? = null
    private var pending = false

    fun show(activity: Activity, adUnitId: String, mediation: Boolean) {
        release()
        this.activity = WeakReference(activity)
        if (mediation) {
            moPubInterstitial = MoPubInterstitial(activity, adUnitId).apply {
                setInterstitialAdListener(object : MoPubInterstitial.InterstitialAdListener {
                    override fun onInterstitialLoaded(interstitial: MoPubInterstitial) = onLoaded()

                    override fun onInterstitialFailed(interstitial: MoPubInterstitial, errorCode: MoPubErrorCode) =
                        onFailed()

                    override fun onInterstitialShown(interstitial: MoPubInterstitial) {}

                    override fun onInterstitialClicked(interstitial: MoPubInterstitial) {}

                    override fun onInterstitialDismissed(interstitial: MoPubInterstitial) = onClosed()
                })
                load()
            }
        } else {
            facebookInterstitial = InterstitialAd(activity, adUnitId).apply {
                loadAd(buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
                    override fun onAdLoaded(ad: Ad) = onLoaded()

                    override fun onError(ad: Ad, adError: AdError) = onFailed()

                    override fun onInterstitialDisplayed(ad: Ad) {}

                    override fun onInterstitialDismissed(ad: Ad) = onClosed()

                    override fun onAdClicked(ad: Ad) {}

                    override fun onLoggingImpression(ad: Ad) {}
                }).build())
            }
        }
    }

    /** Whether an ad is loading or showing: from show(activity, ...) until it is closed or fails. */
    val isLoading: Boolean
        get() = moPubInterstitial != null || facebookInterstitial != null

    /** The same as [showPendingAd], under the name the wallet home's help dialog calls. */
    fun show() = showPendingAd()

    /** Shows the ad that loaded while it could not be shown; does nothing when none waits. */
    fun showPendingAd() {
        if (!pending) return
        val shown = moPubInterstitial?.show() ?: facebookInterstitial?.show() ?: false
        if (shown) pending = false
    }

    private fun onLoaded() {
        pending = true
        val host = activity?.get()
        if (host != null && !host.isFinishing && !host.isDestroyed) showPendingAd()
    }

    private fun onFailed() {
        release()
        callback?.onAdFailed()
    }

    private fun onClosed() {
        release()
        callback?.onAdClosed()
    }

    private fun release() {
        pending = false
        moPubInterstitial?.destroy()
        moPubInterstitial = null
        facebookInterstitial?.destroy()
        facebookInterstitial = null
        activity = null
    }
}
