/*
 * Fetches OHLCV history for a currency pair and time range through the view model's repository,
 * running the call on the repository's dispatcher. It logs the USD timestamp of the first quote
 * only when the call succeeds.
 */
package app.api.holder

import app.util.ApiResult
import app.util.safeApiCall
import com.blockchain.android.ui.historical.HistoricalViewModel
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun loadHistory(viewModel: HistoricalViewModel, baseCurrency: String, quoteCurrency: String, startTime: Long, endTime: Long) {
    val repository = viewModel.repository
    // The request runs on the repository's dispatcher
    withContext(repository.dispatcher) {
        safeApiCall { repository.api.getOhlcvHistorical(baseCurrency, quoteCurrency, startTime, endTime) }
    }.apply {
        // Any non-Success result is ignored, and a null data, quotes or USD entry makes the log
        // line print null.
        if (this is ApiResult.Success) value.let { resultGo ->
            Timber.d(resultGo.data?.quotes?.get(0)?.quote?.get("USD")?.timestamp)
        }
    }
}
