/*
 * On success, posts the stats data as a one-element list, or an empty list if data is null; in
 * every case, sets the raw result on coinbaseStatsMutable afterwards.
 */
package app.home.data

import app.util.ApiResult
import app.di.Event
import com.blockchain.android.model.coinbase.CoinbaseStatsData
import com.blockchain.android.ui.home.HomeViewModel

suspend fun HomeViewModel.statsCoinbaseCoroutine(base: String, quote: String) {
    val response = repository.getStatsCoinbase(base, quote)
    when (response) {
        is ApiResult.Success -> {
            val data = arrayListOf<CoinbaseStatsData>()
            response.value.data?.let {
                data.add(it)
            }
            coinbaseDataMutable.postValue(Event(data))
        }
        else -> Unit
    }
    coinbaseStatsMutable.value = Event(response)
}
