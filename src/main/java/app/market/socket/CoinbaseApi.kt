/*
 * Declares Retrofit endpoints for asset stats, search, summaries, info, prices and news articles.
 * Some requests are declared more than once. getAssetStats and getAssetStatsNow hit the same path,
 * and three search methods share v2/assets/search. These duplicates differ only in return style
 * (suspend versus h) or in extra paging parameters. Nullable query parameters such as base, locale
 * and resolution are left out of the URL when null.
 */
package app.market.socket

import com.blockchain.android.model.coinbase.CoinbaseInfoResponse
import com.blockchain.android.model.coinbase.CoinbaseNewsResponse
import com.blockchain.android.model.coinbase.CoinbaseStatsResponse
import com.blockchain.android.model.coinbase.PriceResponse
import com.blockchain.android.model.coinbase.SearchCoinResponse
import com.blockchain.android.model.coinbase.SummaryResponse

import p1.a.p.b.h
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CoinbaseApi {
    @GET("v2/assets/stats/{baseId}")
    suspend fun getAssetStats(@Path("baseId") baseId: String, @Query("base") base: String?): CoinbaseStatsResponse

    @GET("v2/assets/search")
    suspend fun searchAssets(
        @Query("filter") filter: String,
        @Query("resolution") resolution: String,
        @Query("sort") sort: String,
        @Query("order") order: String,
        @Query("limit") limit: Int,
        @Query("include_prices") includePrices: Boolean,
        @Query("base") base: String
    ): SearchCoinResponse

    @GET("v2/news-articles")
    fun getNews(
        @Query("asset_id") asset_id: String,
        @Query("limit") limit: Int
    ): h<CoinbaseNewsResponse>

    /**
     * Same request as getNews, plus starting_after to continue from a given point instead of the
     * start.
     */
    @GET("v2/news-articles")
    fun getNewsAfter(
        @Query("asset_id") asset_id: String,
        @Query("limit") limit: Int,
        @Query("starting_after") starting_after: String
    ): h<CoinbaseNewsResponse>

    @GET("v2/assets/stats/{baseId}")
    fun getAssetStatsNow(
        @Path("baseId") baseId: String, @Query("base") base: String?
    ): h<CoinbaseStatsResponse>

    @GET("v2/assets/summary/{coin}")
    fun getAssetSummary(
        @Path("coin") coinId: String?,
        @Query("base") base: String?,
        @Query("resolution") resolution: String?,
        @Query("include_prices") include_prices: Boolean
    ): h<SummaryResponse>

    @GET("v2/assets/info/{baseId}")
    fun getAssetInfo(
        @Path("baseId") baseId: String, @Query("locale") locale: String?
    ): h<CoinbaseInfoResponse>

    @GET("v2/assets/search")
    fun searchAssetsList(
        @Query("filter") filter: String,
        @Query("resolution") resolution: String,
        @Query("sort") sort: String,
        @Query("order") order: String,
        @Query("limit") limit: Int,
        @Query("include_prices") includePrices: Boolean,
        @Query("base") base: String
    ): h<SearchCoinResponse>

    /**
     * Same search as searchAssetsList, plus starting_after and timestamp. Both are required
     * non-null strings for fetching later pages.
     */
    @GET("v2/assets/search")
    fun searchAssetsPaged(
        @Query("filter") filter: String,
        @Query("resolution") resolution: String,
        @Query("sort") sort: String,
        @Query("order") order: String,
        @Query("limit") limit: Int,
        @Query("include_prices") includePrices: Boolean,
        @Query("base") base: String,
        @Query("starting_after") startingAfter: String,
        @Query("timestamp") timestamp: String
    ): h<SearchCoinResponse>


    /**
     * As a suspend call it returns the parsed body directly and throws on a non-2xx response,
     * instead of handing back a Response wrapper.
     */
    @GET("v2/assets/prices")
    suspend fun getAssetPrices(
        @Query("base") base: String,
        @Query("filter") filter: String,
        @Query("resolution") resolution: String
    ): PriceResponse
}
