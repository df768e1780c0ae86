/*
 * A RecyclerView view holder that puts either a prepared ad view or a Facebook native banner ad
 * into nativeBannerContainer. create inflates item_ads_view_temp_mini. init hides viewPro and the
 * container and cancels viewAnimation until content arrives. showNativeView moves an existing view
 * into the container. renderNativeBannerAd builds a HEIGHT_120 banner whose colours come from the
 * current context's theme.
 */
package app.ui.ads

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.context
import app.util.getColorCompat
import app.util.inflateView
import app.util.resolveColorAttr as resolveColor
import app.util.setGone
import app.util.setVisible
import com.blockchain.explorer.R
import com.facebook.ads.NativeAdViewAttributes
import com.facebook.ads.NativeBannerAd
import com.facebook.ads.NativeBannerAdView
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_ads_view_temp_mini.*

class NativeAdViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    companion object {
        fun create(parent: ViewGroup) =
            NativeAdViewHolder(parent.inflateView(R.layout.item_ads_view_temp_mini))
    }

    init {
        viewPro.setGone()
        nativeBannerContainer.setGone()
        viewAnimation.cancelAnimation()
    }

    // A null view leaves the holder unchanged, so a container hidden by init stays hidden.
    fun showNativeView(v: View?) {
        v?.let { view ->
            nativeBannerContainer.setVisible()
            nativeBannerContainer.removeAllViews()
            // A view can have only one parent, and addView throws IllegalStateException if the
            // view is still attached elsewhere. So the view is detached from any previous parent
            // first.
            if (view.parent != null) {
                (view.parent as ViewGroup).removeView(view)
            }
            nativeBannerContainer.removeView(view)
            nativeBannerContainer.addView(view)
        }
    }

    fun renderNativeBannerAd(nativeBannerAd: NativeBannerAd?) {
        // A null or invalidated ad is skipped, and the container keeps what it already shows.
        if (nativeBannerAd != null && !nativeBannerAd.isAdInvalidated) {
            nativeBannerContainer.setVisible()
            // The ad's earlier view registration is released before a new view is rendered for it,
            // because a holder can be bound again.
            nativeBannerAd.unregisterView()
            nativeBannerContainer.removeAllViews()

            // The background uses the theme's windowBackground, the title and description use
            // colorControlNormal, and the button has white text on blue_600.
            val attributes = NativeAdViewAttributes(context)
                .setBackgroundColor(
                    context.resolveColor(
                        android.R.attr.windowBackground
                    )
                )
                .setTitleTextColor(
                    context.resolveColor(
                        com.mopub.mobileads.R.attr.colorControlNormal
                    )
                )
                .setDescriptionTextColor(
                    context.resolveColor(
                        com.mopub.mobileads.R.attr.colorControlNormal
                    )
                )
                .setButtonTextColor(context.getColorCompat(R.color.white))
                .setButtonColor(context.getColorCompat(R.color.blue_600))

            val nativeAdView =
                NativeBannerAdView.render(
                    context,

                    nativeBannerAd, NativeBannerAdView.Type.HEIGHT_120,
                    attributes
                )
            // Index 0 places the banner first in the container.
            nativeBannerContainer.addView(nativeAdView, 0)
        }
    }
}
