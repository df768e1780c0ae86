/*
 * Waits one second, then scrolls the fragment's RecyclerView to position 0; if the view or list is
 * missing by then, nothing happens.
 */
package app.trade.tasks.production

import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import com.blockchain.android.ui.trade.production.ProductionFragment
import kotlinx.coroutines.delay

class ScrollToTopTask(private val fragment: ProductionFragment) {

    suspend operator fun invoke() {
        delay(1000)
        val recyclerView = fragment.view?.findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView?.scrollToPosition(0)
    }
}
