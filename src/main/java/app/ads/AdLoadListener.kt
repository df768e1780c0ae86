package app.ads

import android.view.View

/**
 * What a native ad load tells the screen that asked for it: the ad's view, ready to be placed,
 * or why no ad came.
 */
interface AdLoadListener {
    fun onAdLoaded(view: View)

    fun onAdFailed(error: String)
}
