package app.ads

import android.view.View

/**
 * Rows that carry an ad in a list.
 */
sealed class AdsItems {
    /** A loaded native ad's view. Two rows are the same when they hold the same view. */
    data class AdsItemView(val ad: View) : AdsItems()
}
