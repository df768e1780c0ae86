/*
 * Wraps the Coinbase and explorer endpoint calls in safeApiCall with the injected dispatcher, so
 * each method returns its result in the ApiResult wrapper. Callers then branch on the result's
 * cases, as the home coroutines do.
 */
package app.home.data

import app.market.socket.BlockchainExplorerApi
import app.market.socket.CoinbaseApi
import app.network.api2.BlockchainApi
import app.util.ApiResult
import app.util.safeApiCall
import com.blockchain.android.model.PriceDatum
import kotlinx.coroutines.CoroutineDispatcher

class HomeRepository(
    val coinbaseEndpoint: CoinbaseApi,
    val blockchainEndpoint: BlockchainExplorerApi,
    val api: BlockchainApi,
    val dispatcher: CoroutineDispatcher
) {

    suspend fun getStatsCoinbase(base: String, quote: String) = safeApiCall(dispatcher) {
        coinbaseEndpoint.getAssetStats(base, quote)
    }

    suspend fun getPriceIndexes(coinCode: String) = safeApiCall(dispatcher) {
        blockchainEndpoint.getPriceIndexes(coinCode, "YOUR_API_KEY")
    }

    /**
     * The declared ApiResult<List<PriceDatum>> type is what historicPriceSeriesCoroutine pairs
     * with the index result.
     */
    suspend fun getHistoricPriceSeries(
        base: String,
        quote: String,
        since: Long,
        intervalSeconds: Int
    ): ApiResult<List<PriceDatum>> = safeApiCall(dispatcher) {
        blockchainEndpoint.getPriceSeries(
            base,
            quote,
            since,
            intervalSeconds,
            "YOUR_API_KEY"
        )
    }

    suspend fun getSummaryCoin(coinCode: String) = safeApiCall(dispatcher) {
        // Only coinCode varies; every other search argument is fixed.
        coinbaseEndpoint.searchAssets("all", "day", "rank", "asc", 18, true, coinCode)
    }
}
