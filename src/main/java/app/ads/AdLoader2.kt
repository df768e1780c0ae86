/*
 * Loads native ads from one of three networks (MoPub mediation, Google Mobile Ads or a Facebook
 * native banner) and releases them again. The caller's boolean flags pick the network, and each
 * network's listener is given this loader so it can reach the shared fields. The progress dialog
 * is created lazily, shown while a MoPub or Google request runs, and dismissed in destroyAds.
 * destroyAds resets every field, so the next load builds its objects again from scratch.
 */
package app.ads

import android.content.Context

import androidx.appcompat.app.AlertDialog

import app.ads.template.NativeAdHolder
import app.util.getColorCompat
import app.util.resolveColorAttr as getColorFromAttr

import com.blockchain.explorer.R
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdViewAttributes
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.mopub.nativeads.AdapterHelper
import com.mopub.nativeads.FacebookAdRenderer
import com.mopub.nativeads.FacebookTemplateRenderer
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.GooglePlayServicesViewBinder
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.RequestParameters
import com.mopub.nativeads.ViewBinder

import java.util.EnumSet
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds one instance per network between calls; the nullable fields mark what exists and what
 * destroyAds must release.
 */
class AdLoader2 {
    var mopubNative: MoPubNative? = null
    var bannerAd: NativeBannerAd? = null
    /**
     * Only destroyAds touches this counter here, resetting it to 0.
     */
    var loadCount = 0
    var progressDialog: AlertDialog? = null
    var nativeAdHolder: NativeAdHolder? = null
    var gmsNativeAd: NativeAd? = null
    /**
     * Sends the Facebook load request with a config that routes callbacks through a
     * FacebookAdListener wrapping both this loader and the caller's listener, and asks for all
     * media to be cached.
     */
    fun loadFacebookBanner(
        ad: NativeBannerAd,
        context: Context,
        customAdListener: AdLoadListener
    ) {

        ad.loadAd(
            ad.buildLoadAdConfig()
                .withAdListener(FacebookAdListener(this, customAdListener, context))
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build()
        )
    }

    /**
     * Picks exactly one network: mopub wins over google, and when both flags are false the
     * Facebook banner path runs, so mopub=true with google=true only makes a MoPub request.
     */
    fun loadNativeAds(
        context: Context,
        adUnitId: String,
        mopub: Boolean,
        google: Boolean = false,
        customAdListener: AdLoadListener,
        adType: StatusSelector,
        adapterHelper: AdapterHelper = AdapterHelper(context, 0, 2),
        moPubNativeEventListener: com.mopub.nativeads.NativeAd.MoPubNativeEventListener
    ) {
        if (mopub) {
            // The dialog is created once and reused; on this path it is shown inside
            // registerRenderers rather than here.
            if (progressDialog == null) {
                progressDialog = context.showLoading()
            }

            // The first MoPubNative is kept, so later calls ignore a new adUnitId, adapterHelper
            // or listener and only register renderers and request again.
            if (mopubNative == null) {
                mopubNative = MoPubNative(
                    context,
                    adUnitId,
                    MoPubAdListener(
                        this,
                        adapterHelper,
                        moPubNativeEventListener,
                        customAdListener
                    )
                ).also { registerRenderers(context, it, adType) }
            } else {
                registerRenderers(context, mopubNative!!, adType)
            }
            return
        }

        if (google) {
            if (progressDialog == null) {
                progressDialog = context.showLoading()
            }

            // The Google path skips registerRenderers, so the dialog must be shown here.
            progressDialog?.show()

            val builder = AdLoader.Builder(context, adUnitId)
            builder.forNativeAd(GoogleNativeAdListener(this, context, adType))
            val videoOptions = VideoOptions.Builder()
                .setStartMuted(true)
                .build()
            builder.withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setAdChoicesPlacement(1)
                    .build()
            )

            // Loaded ads arrive through the forNativeAd listener above, while other ad events go
            // to the GoogleAdListener given here.
            val adLoader = builder.withAdListener(
                GoogleAdListener(this, customAdListener)
            ).build()

            adLoader.loadAd(AdRequest.Builder().build())
            return
        }

        // On the first Facebook call there is no earlier banner to clean up, so the new one loads
        // at once.
        if (bannerAd == null) {
            bannerAd = NativeBannerAd(context, adUnitId)
            loadFacebookBanner(bannerAd!!, context, customAdListener)
            return
        }

        // Later calls destroy the previous banner before making a new one, so at most one
        // NativeBannerAd is held.
        bannerAd!!.destroy()
        bannerAd = null
        val ad = NativeBannerAd(context, adUnitId)
        bannerAd = ad
        if (ad.isAdLoaded) {
            ad.destroy()
            // Load again on the main thread after a short delay
            CoroutineScope(Job() + Dispatchers.Main).launch {
                delay(1000)
                loadFacebookBanner(ad, context, customAdListener)
            }
        } else {
            loadFacebookBanner(ad, context, customAdListener)
        }
    }

    /**
     * Releases every ad object and the dialog and nulls each field, so it can be called repeatedly
     * and the next loadNativeAds starts fresh.
     */
    fun destroyAds() {
        mopubNative?.destroy()
        mopubNative = null

        // The banner's views are unregistered before the ad itself is destroyed.
        bannerAd?.unregisterView()
        bannerAd?.destroy()
        bannerAd = null
        loadCount = 0

        progressDialog?.dismiss()
        progressDialog = null

        // The holder's inner ad is destroyed before the holder reference is dropped.
        nativeAdHolder?.nativeAd?.destroy()
        nativeAdHolder = null

        gmsNativeAd?.destroy()
        gmsNativeAd = null
    }


    /**
     * Builds view binders for the given adType, registers renderers and local extras on mpn, then
     * issues the request. Every when here is exhaustive over StatusSelector, so a new enum value
     * must get a branch in each.
     */
    fun registerRenderers(
        context: Context,
        mpn: MoPubNative,
        adType: StatusSelector
    ) {
        progressDialog?.show()
        // The list-item layout binds a main image and sponsored text; the detail banner layout
        // binds neither. Both builders then share the same call-to-action id.
        val staticViewBinder = when (adType) {
            StatusSelector.TRANSACTION -> {
                ViewBinder.Builder(R.layout.native_ad_mopub_list_item)
                    .iconImageId(R.id.native_icon_image)
                    .titleId(R.id.native_title)
                    .textId(R.id.native_text)
                    .mainImageId(R.id.native_main_image)
                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                    .sponsoredTextId(R.id.native_sponsored_text_view)
            }
            StatusSelector.TRANSACTION_DETAIL -> {
                ViewBinder.Builder(R.layout.native_banner_ad_mopub)
                    .iconImageId(R.id.native_icon_image)
                    .titleId(R.id.native_title)
                    .textId(R.id.native_text)
                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
            }
        }.callToActionId(R.id.native_cta)
            .build()
        val moPubStaticNativeAdRenderer = MoPubStaticNativeAdRenderer(staticViewBinder)

        // In the TRANSACTION_DETAIL binder the store and advertiser extras both point at
        // R.id.secondary, so both values target one view.
        val gms = when (adType) {
            StatusSelector.TRANSACTION -> {
                GooglePlayServicesViewBinder.Builder(R.layout.layout_admob_medium)
                    .titleId(R.id.ad_headline)
                    .textId(R.id.ad_body)
                    .mediaLayoutId(R.id.ad_media)
                    .iconImageId(R.id.ad_app_icon)
                    .callToActionId(R.id.native_cta)
                    .sponsoredTextId(R.id.ad_advertiser)
                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                    .addExtra("key_star_rating", R.id.ad_star_rating)
                    .addExtra("key_price", R.id.ad_price)
                    .addExtra("key_store", R.id.ad_store)
                    .addExtra("key_advertiser", R.id.ad_advertiser)
            }
            StatusSelector.TRANSACTION_DETAIL -> {
                GooglePlayServicesViewBinder.Builder(R.layout.layout_admob_small)
                    .titleId(R.id.primary)
                    .textId(R.id.ad_body)
                    .iconImageId(com.mopub.mobileads.R.id.icon)
                    .callToActionId(R.id.cta)
                    .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                    .addExtra("key_star_rating", R.id.rating_bar)
                    .addExtra("key_store", R.id.secondary)
                    .addExtra("key_advertiser", R.id.secondary)
            }
        }

        val googlePlayServicesRenderer =
            GooglePlayServicesAdRenderer(
                gms.build()
            )

        // Built but never registered with the MoPubNative instance
        val facebookListRenderer = when (adType) {
            StatusSelector.TRANSACTION -> {
                FacebookAdRenderer(
                    FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_fan_list_item)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaViewId(R.id.native_media_view)
                        .adIconViewId(R.id.native_icon)
                        .adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout)
                        .advertiserNameId(R.id.textView85)
                        .callToActionId(R.id.native_cta)
                        .build()
                )
            }
            StatusSelector.TRANSACTION_DETAIL -> {
                FacebookAdRenderer(
                    FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_banner_ad_fan)
                        .titleId(R.id.native_ad_title)
                        .textId(R.id.native_ad_text)
                        .adIconViewId(R.id.native_icon_view)
                        .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                        .advertiserNameId(R.id.native_ad_social_context)
                        .callToActionId(R.id.native_ad_call_to_action)
                        .build()
                )
            }
        }

        // Background and text colours come from theme attributes, so the Facebook template follows
        // the current theme; the button uses fixed white text on blue_600.
        val adViewAttributes = NativeAdViewAttributes(context)
            .setBackgroundColor(context.getColorFromAttr(android.R.attr.windowBackground))
            .setTitleTextColor(context.getColorFromAttr(com.mopub.mobileads.R.attr.colorControlNormal))
            .setDescriptionTextColor(context.getColorFromAttr(com.mopub.mobileads.R.attr.colorControlNormal))
            .setButtonTextColor(context.getColorCompat(R.color.white))
            .setButtonColor(context.getColorCompat(R.color.blue_600))

        // Facebook ads are drawn through this fixed HEIGHT_120 banner template for both ad types.
        val facebookAdRenderer = FacebookTemplateRenderer(
            adViewAttributes,
            NativeBannerAdView.Type.HEIGHT_120
        )

        // Renderers are registered in this order: Facebook template, Google, then MoPub static
        // after the extras are set.
        mpn.registerAdRenderer(facebookAdRenderer)
        mpn.registerAdRenderer(googlePlayServicesRenderer)

        val extras = HashMap<String, Any>()
        // The key depends on adType: TRANSACTION sets "native" to true and TRANSACTION_DETAIL sets
        // "native_banner" to true.
        extras[when (adType) {
            StatusSelector.TRANSACTION -> "native"
            StatusSelector.TRANSACTION_DETAIL -> "native_banner"
        }] = true
        extras["testDevices"] = "A16C5542AFBA682E444FCDD12F87B1D7"
        extras["ad_choices_placement"] = 1

        // Extras must be set before makeRequest below, because they belong to this MoPubNative
        // instance when the request goes out.
        mpn.setLocalExtras(extras)
        mpn.registerAdRenderer(moPubStaticNativeAdRenderer)

        // TRANSACTION asks for seven assets, including MAIN_IMAGE and STAR_RATING, to match the
        // larger layouts; TRANSACTION_DETAIL asks for the five that the banner layouts use.
        val enumSet = when (adType) {
            StatusSelector.TRANSACTION -> {
                EnumSet.of(
                    RequestParameters.NativeAdAsset.TITLE,
                    RequestParameters.NativeAdAsset.TEXT,
                    RequestParameters.NativeAdAsset.ICON_IMAGE,
                    RequestParameters.NativeAdAsset.MAIN_IMAGE,
                    RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                    RequestParameters.NativeAdAsset.SPONSORED,
                    RequestParameters.NativeAdAsset.STAR_RATING
                )
            }
            StatusSelector.TRANSACTION_DETAIL -> {
                EnumSet.of(
                    RequestParameters.NativeAdAsset.TITLE,
                    RequestParameters.NativeAdAsset.TEXT,
                    RequestParameters.NativeAdAsset.ICON_IMAGE,
                    RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                    RequestParameters.NativeAdAsset.SPONSORED
                )
            }
        }

        val requestParam = RequestParameters.Builder().desiredAssets(enumSet)
            .build()
        // Each call makes a new request, including repeat calls on an existing MoPubNative from
        // loadNativeAds.
        mpn.makeRequest(
            requestParam
        )
    }
}
