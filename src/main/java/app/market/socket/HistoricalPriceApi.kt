/*
 * Declares one suspend Retrofit call for OHLCV history of a symbol in the convert currency,
 * bounded by timeStart and timeEnd as numeric query values.
 */
package app.market.socket

import com.blockchain.android.model.HistoricalResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface HistoricalPriceApi {
    @GET("v1/cryptocurrency/ohlcv/historical")
    suspend fun getOhlcvHistorical(
        @Query("symbol") symbol: String,
        @Query("convert") convert: String,
        @Query("time_start") timeStart:Long,
        @Query("time_end") timeEnd:Long,
    ): HistoricalResponse

}
