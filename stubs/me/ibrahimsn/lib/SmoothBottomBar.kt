// Stands in for the SmoothBottomBar view library (not served): a row of one text item per entry of
// the menu given in app:menu; a tap marks the item active and hands its index to onItemSelected.
package me.ibrahimsn.lib

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuInflater
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blockchain.explorer.R

class SmoothBottomBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var onItemSelected: (Int) -> Unit = {}

    var itemActiveIndex: Int = 0
        set(value) {
            field = value
            for (i in 0 until childCount) {
                val item = getChildAt(i) as TextView
                item.isSelected = i == value
                item.setTextColor(ContextCompat.getColor(context, if (i == value) R.color.bar_item_active else R.color.bar_item))
            }
        }

    init {
        orientation = HORIZONTAL
        val menuRes = attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0) ?: 0
        if (menuRes != 0) {
            val menu = PopupMenu(context, this).menu
            MenuInflater(context).inflate(menuRes, menu)
            for (i in 0 until menu.size()) {
                addView(TextView(context).apply {
                    text = menu.getItem(i).title
                    gravity = Gravity.CENTER
                    setOnClickListener {
                        itemActiveIndex = i
                        onItemSelected(i)
                    }
                }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            }
        }
        itemActiveIndex = 0
    }
}
