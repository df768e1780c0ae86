/*
 * Declares Retrofit GET calls for Bitcoin Cash data from a haskoin-store service (address balance
 * and history, mempool, transactions, blocks), plus two calls to arbitrary URLs. Retrofit fills
 * each URL from the @Path and @Query arguments.
 */
package app.network.api2

import com.blockchain.android.model.DataBase
import com.blockchain.android.model.blockchain.BalanceAddressResponse
import com.blockchain.android.model.blockchain.btc.BtcBestBlockResponse
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse
import com.blockchain.android.model.blockchain.tx.TransactionsResponse
import io.reactivex.rxjava3.core.Single
import p1.a.p.b.h
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.HashMap

interface BlockchainApi {
    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's own path.
     */
    @GET("haskoin-store/bch/address/{address}/balance")
    fun getAddressBalance(
            @Path("address") address: String
    ): Single<BalanceAddressResponse>

    /**
     * limit and offset page through the history: with limit 20 and offset 40, the call asks for
     * the third page of twenty.
     */
    @GET("haskoin-store/bch/address/{address}/transactions/full")
    fun getAddressTransactions(
            @Path("address") address: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int
    ): Single<List<TransactionsResponse>>

    @GET("haskoin-store/bch/mempool")
    fun getMempool(): h<List<String>>

    @GET("haskoin-store/bch/transaction/{txid}")
    fun getTransaction(
            @Path("txid") txid: String
    ): h<TransactionsResponse>

    @GET("haskoin-store/bch/block/{block}")
    fun getBlock(
            @Path("block") block: String
    ): h<BtcBlocksResponse>

    /**
     * All ids travel in one txids query value, so the caller must join them into a single string
     * first.
     */
    @GET("haskoin-store/bch/transactions")
    fun getTransactions(
            @Query("txids") txids: String
    ): h<List<TransactionsResponse>>

    @GET("haskoin-store/bch/block/best?notx=true")
    fun getBestBlock(): h<BtcBestBlockResponse>

    /**
     * Callers that leave out noTx send notx=true.
     */
    @GET("haskoin-store/bch/block/heights")
    fun getBlockHeights(
            @Query("heights") blocks: String,
            @Query("notx") noTx: Boolean = true
    ): h<List<BtcBlocksResponse>>

    @GET
    fun getMapFromUrl(@Url url: String): h<HashMap<String, DataBase>>

    @GET
    fun getValueFromUrl(@Url url: String): h<Int>
}
