package com.alrozo.wallet.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list that stays at its top when rows are added above the first visible one (a new
 * transaction comes in at the top), instead of keeping the old first row in view. Once the user
 * has scrolled down, it keeps its place.
 */
class StickToTopLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        if (positionStart == 0 && findFirstCompletelyVisibleItemPosition() <= itemCount) {
            scrollToPosition(0)
        }
    }
}
