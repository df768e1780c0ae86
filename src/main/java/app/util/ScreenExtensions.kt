package app.util

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import m1.e0.t

/** Colours the text by the sign of [change]: [positiveColor] above zero, else [negativeColor]. */
fun TextView.change(change: Double, positiveColor: Int, negativeColor: Int) =
    t.l1(this, change, positiveColor, negativeColor)

/** Whether the trading screen's top native banner is loaded: only under the ads rule (t.v0). */
fun FirebaseRemoteConfig.showTradingTopBannerNative(context: Context?): Boolean = t.v0(this, context)

/** Logs that this screen was opened, under [screenName]. */
fun Fragment.trackOpenScreenEvent(screenName: String) = t.j1(this, screenName)

/** [formatFiat] of this value, as the screens call it on the value. */
fun Double.formatFiat(currency: String): String = formatFiat(this, currency)
