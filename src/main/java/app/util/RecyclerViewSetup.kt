package app.util

import androidx.recyclerview.widget.RecyclerView

/**
 * The lists' common setup once their layout manager is set: the row divider and the item
 * animation timings.
 */
fun RecyclerView.initRecyclerView() {
    addDivider()
    applyItemAnimations()
}
