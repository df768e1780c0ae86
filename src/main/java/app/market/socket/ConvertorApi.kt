/*
 * One suspend Retrofit call: type goes as c and query as q, and the reply maps string keys to
 * Values.
 */
package app.market.socket

import com.blockchain.android.model.Values

import retrofit2.http.GET
import retrofit2.http.Query

interface ConvertorApi {

    @GET("rates/convertor")
    suspend fun getConvertorRates(@Query("c") type: String, @Query("q") query: String): Map<String, Values>
}
