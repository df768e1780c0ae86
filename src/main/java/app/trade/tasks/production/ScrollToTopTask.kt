package app.trade.tasks.production

import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import com.blockchain.android.ui.trade.production.ProductionFragment
import kotlinx.coroutines.delay

class ScrollToTopTask(private val fragment: ProductionFragment.ViewCreatedCallback) {

    suspend operator fun invoke() {
        delay(1000)
        // Null when the fragment has no view or the id is absent; then nothing happens.
        val recyclerView = fragment.productionFragment.view?.findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView?.m0(0)
    }
}
