/*
 * After a one-second suspend, stores the held ticker through the repository's consumable DAO;
 * cancellation during the delay skips the insert.
 */
package app.trade.tasks

import com.blockchain.android.model.trade.TickerResponse
import com.blockchain.android.ui.trade.TradeViewModel
import kotlinx.coroutines.delay

class TickerSaver(private val viewModel: TradeViewModel,
                  private val ticker: TickerResponse) {

    suspend operator fun invoke() {
        delay(1000)
        viewModel.repository.billingDatabase.consumableDao().insert(ticker)
    }
}
