// Stands in for the expandable-layout view library of the drawer's profile section (not served):
// a tap on the first child shows or hides the others and tells the listener the new state.
package app.stubviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class ExpandableLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var expanded = false
    private var listener: ((Boolean) -> Unit)? = null

    fun setOnExpandChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        showChildren()
        getChildAt(0)?.setOnClickListener {
            expanded = !expanded
            showChildren()
            listener?.invoke(expanded)
        }
    }

    private fun showChildren() {
        for (i in 1 until childCount) {
            getChildAt(i).visibility = if (expanded) View.VISIBLE else View.GONE
        }
    }
}
