package app.util

import android.widget.TextView
import androidx.annotation.ColorRes
import m1.e0.t

/**
 * Colours a price change: positive above zero, negative otherwise.
 */
fun TextView.changePrice(change: Double, @ColorRes positive: Int, @ColorRes negative: Int) =
    t.l1(this, change, positive, negative)
