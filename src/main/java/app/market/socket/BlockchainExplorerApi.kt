/*
 * Declares Retrofit endpoints for a Bitcoin explorer under a haskoin-store path prefix, plus
 * price-series, price-index and raw-URL calls. The async style is chosen per method: some return
 * RxJava Single, the price calls are suspend functions, and the rest return h. Relative paths
 * resolve against the base URL of the Retrofit instance. The @Url methods take the request URL
 * from the caller instead.
 */
package app.market.socket

import com.blockchain.android.model.DataBase
import com.blockchain.android.model.PriceDatum
import com.blockchain.android.model.blockchain.BalanceAddressResponse
import com.blockchain.android.model.blockchain.btc.BtcBestBlockResponse
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse
import com.blockchain.android.model.blockchain.tx.TransactionsResponse

import java.math.BigDecimal
import java.util.HashMap

import io.reactivex.rxjava3.core.Single
import p1.a.p.b.h
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface BlockchainExplorerApi {

    @GET("haskoin-store/btc/transaction/{txid}")
    fun getTransaction(@Path("txid") txid: String): h<TransactionsResponse>

    @GET("haskoin-store/btc/mempool")
    fun getMempool(): h<List<String>>

    /**
     * limit and offset page through the address history, so each call returns one page of full
     * transactions.
     */
    @GET("haskoin-store/btc/address/{address}/transactions/full")
    fun getAddressTransactions(@Path("address") address: String, @Query("limit") limit: Int, @Query("offset") offset: Int): Single<List<TransactionsResponse>>

    @GET("haskoin-store/btc/address/{address}/balance")
    fun getAddressBalance(@Path("address") address: String): Single<BalanceAddressResponse>

    /**
     * txids is sent as a single query string, so callers must join several ids into one value
     * themselves.
     */
    @GET("haskoin-store/btc/transactions")
    @Headers("Accept: application/json", "user-agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.108 Safari/537.36")
    fun getTransactions(@Query("txids") txids: String): h<List<TransactionsResponse>>

    /**
     * The caller supplies the whole request URL, and the body is parsed into the declared type by
     * the converter configured on Retrofit.
     */
    @GET
    fun fetchDataBaseMap(@Url url: String): h<HashMap<String, DataBase>>

    @GET
    fun fetchBigDecimal(@Url url: String): h<BigDecimal>

    /**
     * time is nullable. Retrofit leaves out a null query parameter, so the request then carries no
     * time value at all.
     */
    @GET("frombtc")
    @Headers("Accept: application/json", "user-agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.108 Safari/537.36")
    fun getFromBtc(@Query("value") value: Long, @Query("currency") currency: String, @Query("time") time: Long?, @Query("textual") textual: Boolean, @Query("nosavecurrency") nosavecurrency: Boolean): Single<String>

    @GET
    fun fetchInteger(@Url url: String): h<Int>

    @GET("haskoin-store/btc/block/heights")
    fun getBlockHeights(@Query("heights") heights: String, @Query("notx") notx: Boolean): h<List<BtcBlocksResponse>>

    /**
     * notx=true is fixed in the relative URL rather than passed as a parameter, unlike
     * getBlockHeights where the caller chooses it.
     */
    @GET("haskoin-store/btc/block/best?notx=true")
    fun getBestBlock(): h<BtcBestBlockResponse>

    @GET("haskoin-store/btc/block/{block}")
    @Headers("Accept: application/json", "user-agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.108 Safari/537.36")
    fun getBlock(@Path("block") block: String): h<BtcBlocksResponse>

    /**
     * apiKey is sent as a query parameter, so it appears in the request URL of both price calls.
     */
    @GET("price/index-series")
    suspend fun getPriceSeries(
        @Query("base") base: String,
        @Query("quote") quote: String,
        @Query("start") start: Long,
        @Query("scale") scale: Int,
        @Query("api_key") apiKey: String
    ): List<PriceDatum>

    @GET("price/indexes")
    suspend fun getPriceIndexes(
        @Query("base") base: String,
        @Query("api_key") apiKey: String
    ): Map<String, PriceDatum>
}
