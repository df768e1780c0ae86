/*
 * Declares Retrofit calls for ledgers and transactions. Both take order, cursor and limit as query
 * values and return RxJava Single.
 */
package app.market.socket

import com.blockchain.android.model.xlm.XLMBlocksResponse
import com.blockchain.android.model.xlm.XLMTransactionResponse

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface XlmApi {

    /**
     * cursor is a required non-null String, so even a first request needs some cursor value from
     * the caller.
     */
    @GET("ledgers")
    fun getLedgers(@Query("order") order: String, @Query("cursor") cursor: String, @Query("limit") limit: Int): Single<XLMBlocksResponse>

    @GET("transactions")
    fun getTransactions(@Query("order") order: String, @Query("cursor") cursor: String, @Query("limit") limit: Int): Single<XLMTransactionResponse>
}
