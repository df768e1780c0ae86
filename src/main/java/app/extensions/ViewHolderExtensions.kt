package app.extensions

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import m1.e0.t

/** The context of a list row. */
val RecyclerView.ViewHolder.context: Context
    get() = t.w(this)

/**
 * Colours a change: positiveColor for a rise or no change, negativeColor for a fall.
 */
fun TextView.setDeltaTextColor(delta: Double, @ColorRes positiveColor: Int, @ColorRes negativeColor: Int) {
    setTextColor(t.T(context, if (delta >= 0.0) positiveColor else negativeColor))
}
