/*
 * Fetches price indexes and a historic price series, pairs the two results in a ZipPrice, and
 * posts each successful part to the view model's LiveData. A failed index result posts nothing. An
 * ApiError on the series posts a reset event instead.
 */
package app.home.data

import app.currency.format.RefreshInterval
import app.util.ApiResult
import app.di.Event
import com.blockchain.android.model.blockchain.ZipPrice
import com.blockchain.android.ui.home.HomeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip

suspend fun HomeViewModel.historicPriceSeriesCoroutine(
    base: String,
    quote: String,
    since: Long,
    refreshInterval: RefreshInterval,
    currency: String
) {

    // flowOf takes already computed values, so both requests finish one after the other before zip
    // pairs the single results.
    val response = flowOf(repository.getPriceIndexes(base))
    val historic = flowOf(
        repository.getHistoricPriceSeries(base, quote, since, refreshInterval.intervalSeconds)
    )
    val result = historic.zip(response) { t1, t2 -> ZipPrice(t2, t1) }
    val data = result.first()

    when (val priceIndex = data.priceIndexes) {
        is ApiResult.Success -> priceMutable.postValue(
            Event(priceIndex.value.getValue(currency))
        )
        else -> Unit
    }
    when (val price = data.historicPriceSeries) {
        is ApiResult.Success -> {
            priceListMutable.postValue(Event(price.value))
        }
        is ApiResult.ApiError -> resetMutable.postValue(Event(Unit))
        else -> Unit
    }
}
