// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// item_ads_view_temp_mini (no plugin works under Maven): a findViewById of the id of the same name
// in the holder's container view.
package kotlinx.android.synthetic.main.item_ads_view_temp_mini

import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.viewPro: View get() = containerView!!.findViewById(R.id.viewPro)

val LayoutContainer.nativeBannerContainer: LinearLayout get() = containerView!!.findViewById(R.id.nativeBannerContainer)

val LayoutContainer.viewAnimation: LottieAnimationView get() = containerView!!.findViewById(R.id.viewAnimation)
