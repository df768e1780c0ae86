package app.ads

import com.mopub.nativeads.AdapterHelper
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode

/**
 * Hears a MoPub native request. Either way the loading dialog goes away; a loaded ad gets the
 * caller's event listener, its view is made through the adapter helper and handed to the caller;
 * a failure is handed on with the SDK's message.
 */
class MoPubAdListener(
    private val loader: AdLoader2,
    private val adapterHelper: AdapterHelper,
    private val eventListener: NativeAd.MoPubNativeEventListener,
    private val listener: AdLoadListener
) : MoPubNative.MoPubNativeNetworkListener {

    override fun onNativeLoad(nativeAd: NativeAd) {
        loader.progressDialog?.dismiss()
        nativeAd.setMoPubNativeEventListener(eventListener)
        loader.loadCount++
        listener.onAdLoaded(adapterHelper.getAdView(null, null, nativeAd))
    }

    override fun onNativeFail(errorCode: NativeErrorCode) {
        loader.progressDialog?.dismiss()
        listener.onAdFailed(errorCode.toString())
    }
}
