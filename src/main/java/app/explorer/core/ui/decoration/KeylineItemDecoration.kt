package app.explorer.core.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider under each row but the last, starting at the keyline: inset from the start edge by
 * the given dimension, so it lines up with the rows' text.
 */
class KeylineItemDecoration(context: Context, @DimenRes keylineRes: Int) : RecyclerView.ItemDecoration() {

    private val keyline: Int = context.resources.getDimensionPixelSize(keylineRes)
    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).run {
        try {
            getDrawable(0)
        } finally {
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val rtl = parent.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL
        val left = if (rtl) parent.paddingLeft else parent.paddingLeft + keyline
        val right = if (rtl) parent.width - parent.paddingRight - keyline else parent.width - parent.paddingRight
        val height = divider.intrinsicHeight.coerceAtLeast(1)
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom + child.translationY.toInt()
            divider.setBounds(left, top, right, top + height)
            divider.draw(canvas)
        }
    }
}
