/*
 * Fetches an asset's price indexes and historic price series from the view model's repository and
 * pairs them into one ZipPrice. It then publishes each successful part to the model's state
 * holders as events. Loading is switched on first and switched off by the series outcome, whatever
 * it is.
 */
package app.home.detail.chart

import app.currency.format.RefreshInterval
import app.util.ApiResult
import app.di.Event
import com.blockchain.android.model.blockchain.ZipPrice
import com.blockchain.android.ui.home.detail.AssetDetailViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class HistoricPriceLoader(
    private val model: AssetDetailViewModel,
    private val assetName: String,
    private val quoteSymbol: String,
    private val startTime: Long,
    private val refreshInterval: RefreshInterval,
    private val indexKey: String
) {

    suspend fun load() {
        model.isLoading.value = Event(true)

        val homeRepository = model.homeRepository
        // flowOf receives an already computed value, so the index request runs and finishes on the
        // repository dispatcher before the series request below starts; the two calls run one
        // after the other.
        val priceIndex =
            flowOf(
                withContext(homeRepository.dispatcher) {
                    homeRepository.getPriceIndexes(assetName)
                }
            )

        // Each flow emits exactly once, so combine yields a single pair and first returns it once
        // both results are in.
        val result =
            flowOf(
                homeRepository.getHistoricPriceSeries(
                    assetName,
                    quoteSymbol,
                    startTime,
                    refreshInterval.intervalSeconds
                )
            )
                .combine(priceIndex, PriceZipFunction())
                .first()

        result.priceIndexes.apply {
            if (this is ApiResult.Success) {
                model.isLoading.value = Event(false)
                // getValue throws NoSuchElementException when indexKey is not in the returned map.
                model.priceState.value = Event((value).getValue(indexKey))
            }
        }

        result.historicPriceSeries.apply {
            // Every result kind clears isLoading.
            when (this) {
                is ApiResult.Success -> {
                    model.isLoading.value = Event(false)
                    model.priceHistoryState.value = Event(value)
                }
                is ApiResult.ApiError -> {
                    model.isLoading.value = Event(false)
                    model.refreshState.value = Event(i0.s.a)
                }
                else -> model.isLoading.value = Event(false)
            }
        }
    }

    /**
     * Serves as the combine transform; it puts the index result first and the series result second
     * in ZipPrice.
     */
    private class PriceZipFunction : suspend (
        ApiResult<HistoricPriceSeries>,
        ApiResult<Map<String, PriceIndex>>
    ) -> ZipPrice {
        override suspend fun invoke(
            t1: ApiResult<HistoricPriceSeries>,
            t2: ApiResult<Map<String, PriceIndex>>
        ): ZipPrice {
            return ZipPrice(
                t2, t1
            )
        }
    }
}
