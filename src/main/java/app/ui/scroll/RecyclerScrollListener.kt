package app.ui.scroll

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the last visible adapter position of a list each time scrolling moves it to a new row.
 * lastPosition is the position taken as already reported when the listener starts.
 */
class RecyclerScrollListener(
    private val context: Context,
    private val layoutManager: LinearLayoutManager,
    private val listener: Listener,
    private var lastPosition: Int
) : RecyclerView.OnScrollListener() {

    interface Listener {
        fun onScrolled(position: Int)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val position = layoutManager.findLastVisibleItemPosition()
        if (position != RecyclerView.NO_POSITION && position != lastPosition) {
            lastPosition = position
            listener.onScrolled(position)
        }
    }
}
