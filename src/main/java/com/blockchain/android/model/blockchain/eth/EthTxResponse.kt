/*
 * Gson maps a paged JSON transaction response here; size, page and transactions stay null when
 * absent.
 */
package com.blockchain.android.model.blockchain.eth

import com.google.gson.annotations.SerializedName

data class EthTxResponse(

    @field:SerializedName("size")
    val size: Int? = null,

    @field:SerializedName("page")
    val page: String? = null,

    @field:SerializedName("transactions")
    val transactions: List<TransactionsItem>? = null
)
