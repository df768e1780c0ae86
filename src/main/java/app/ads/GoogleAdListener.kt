package app.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Hears the end of a Google native request. Either way the loading dialog goes away; on success
 * the template view that GoogleNativeAdListener made is handed to the caller, on failure the SDK's
 * message.
 */
class GoogleAdListener(
    private val loader: AdLoader2,
    private val listener: AdLoadListener
) : AdListener() {

    override fun onAdLoaded() {
        loader.progressDialog?.dismiss()
        val holder = loader.nativeAdHolder ?: return
        loader.loadCount++
        listener.onAdLoaded(holder)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        loader.progressDialog?.dismiss()
        listener.onAdFailed(error.message)
    }
}
