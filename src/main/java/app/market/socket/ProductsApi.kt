/*
 * Declares Retrofit calls for product listings, 24-hour stats, spark lines and candles. All but
 * getCandles return RxJava Single, while getCandles is a suspend call.
 */
package app.market.socket

import com.blockchain.android.model.trade.ProductionResponse
import com.blockchain.android.model.trade.Stats24hour

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ProductsApi {

    @GET("products/spark-lines")
    fun getSparkLines(): Single<Map<String, List<List<Float>>>>

    @GET("products/stats")
    fun getProductStats(): Single<Map<String, Map<String, Stats24hour>>>

    /**
     * type and time fill path segments, and each candle comes back as an untyped list of Float
     * values read by position.
     */
    @GET("products/{type}/candles/{time}")
    suspend fun getCandles(@Path("type") type: String, @Path("time") time: String): List<List<Float>>

    @GET("products")
    fun getProducts(): Single<List<ProductionResponse>>
}
