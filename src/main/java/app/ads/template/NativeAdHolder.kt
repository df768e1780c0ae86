package app.ads.template

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.ads.AdSize
import com.blockchain.explorer.R
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Shows a Google native ad in the template of its slot kind: layout_admob_medium for
 * TRANSACTION, layout_admob_small for TRANSACTION_DETAIL. Setting nativeAd fills the headline,
 * body and call to action; the holder keeps the ad so that its owner can destroy it.
 */
class NativeAdHolder(context: Context, adType: AdSize) : FrameLayout(context) {
    private val headline: TextView?
    private val body: TextView?
    private val callToAction: TextView?

    init {
        when (adType) {
            AdSize.TRANSACTION -> {
                LayoutInflater.from(context).inflate(R.layout.layout_admob_medium, this, true)
                headline = findViewById(R.id.ad_headline)
                callToAction = findViewById(R.id.native_cta)
            }
            AdSize.TRANSACTION_DETAIL -> {
                LayoutInflater.from(context).inflate(R.layout.layout_admob_small, this, true)
                headline = findViewById(R.id.primary)
                callToAction = findViewById(R.id.cta)
            }
        }
        body = findViewById(R.id.ad_body)
    }

    var nativeAd: NativeAd? = null
        set(value) {
            field = value
            headline?.text = value?.headline
            body?.text = value?.body
            callToAction?.text = value?.callToAction
        }
}
