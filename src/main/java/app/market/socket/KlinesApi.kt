/*
 * Declares one Retrofit call for klines. Each row comes back as an untyped List<Any>, so callers
 * must cast its fields by position.
 */
package app.market.socket

import p1.a.p.b.h
import retrofit2.http.GET
import retrofit2.http.Query

interface KlinesApi {
    @GET("api/v1/klines")
    fun fetchKlines(
        @Query("symbol") symbol: String,
        @Query("interval") interval: String,
        @Query("limit") limit: Int
    ): h<List<List<Any>>>
}
