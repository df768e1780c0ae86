package app.network.api2

import com.blockchain.android.model.DataBase
import com.blockchain.android.model.blockchain.eth.EthBlockDetailResponse
import com.blockchain.android.model.blockchain.eth.EthBlockResponse
import com.blockchain.android.model.blockchain.eth.EthLatestBlock
import com.blockchain.android.model.blockchain.eth.EthTxResponse
import com.blockchain.android.model.blockchain.eth.TransactionsItem
import com.blockchain.android.model.blockchain.eth.address.EthAddressSummaryResponse
import com.blockchain.android.model.blockchain.eth.address.EthAddressTxResponse
import p1.a.p.b.h
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.HashMap

/**
 * The ETH API. Every call is an Observable (h), because the callers zip, flatMap and map them.
 * Numbers in the bodies (block numbers, wei amounts, gas, timestamps in seconds) arrive as decimal
 * strings.
 */
interface BlockchainApi2 {

    @GET("eth/block/latest")
    fun getLatestEthBlock(): h<EthLatestBlock>

    /**
     * Headers of size blocks counting down from block number from, newest first. The response's
     * from is the lowest number in the page, so the next page starts at from - 1.
     */
    @GET("eth/blocks")
    fun getListEthBlock(
            @Query("size") size: Int,
            @Query("from") from: Long
    ): h<EthBlockResponse>

    /**
     * One block by hash or number: header, transactions, internal transactions and transfers.
     */
    @GET("eth/block/{block}")
    fun getEthBlock(
            @Path("block") block: String
    ): h<EthBlockDetailResponse>

    /**
     * Pages count from 1 (page 0 reads as page 1); the response echoes the page it answered.
     * Status "pending" lists the unconfirmed transactions, "confirmed" the newest confirmed ones.
     */
    @GET("eth/transactions")
    fun getEthTxUnconfirmed(
            @Query("page") page: Int,
            @Query("size") size: Int,
            @Query("status") status: String = "pending"
    ): h<EthTxResponse>

    @GET("eth/transaction/{hash}")
    fun getTransaction(
            @Path("hash") hash: String
    ): h<TransactionsItem>

    /**
     * Same endpoint as getTransaction.
     */
    @GET("eth/transaction/{hash}")
    fun getTransactions(
            @Path("hash") hash: String
    ): h<TransactionsItem>

    @GET("eth/address/{address}/summary")
    fun getEthAddressSummary(
            @Path("address") address: String
    ): h<EthAddressSummaryResponse>

    /**
     * Pages count from 0, newest transaction first; the response's size is the number of
     * transactions on this page, so a page shorter than size is the last one.
     */
    @GET("eth/address/{address}/transactions")
    fun getEthAddressTransactions(
            @Path("address") address: String,
            @Query("page") page: Int = 0,
            @Query("size") size: Int = 15
    ): h<EthAddressTxResponse>

    @GET
    fun getBaseEth(@Url url: String): h<HashMap<String, DataBase>>
}
