package app.tools

import android.view.View
import android.widget.LinearLayout
import app.ads.AdLoadListener
import app.di.ViewIds
import com.blockchain.android.ui.tools.ToolsFragment

/**
 * Places the converter's native banner in its container once it loads; a failed load leaves the
 * screen as it is.
 */
class ToolsBannerListener(private val fragment: ToolsFragment) : AdLoadListener {
    override fun onAdLoaded(view: View) {
        // The view may be gone by the time the ad arrives.
        val container = fragment.view?.findViewById<LinearLayout>(ViewIds.nativeBannerContainer) ?: return
        container.removeAllViews()
        container.addView(view, 0)
        container.visibility = View.VISIBLE
    }

    override fun onAdFailed(error: String) {
    }
}
