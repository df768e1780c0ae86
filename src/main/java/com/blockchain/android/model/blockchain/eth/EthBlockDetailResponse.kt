/*
 * Holds a block's header with its transaction, internal transaction and transfer lists; a missing
 * JSON key leaves that value null.
 */
package com.blockchain.android.model.blockchain.eth

import com.google.gson.annotations.SerializedName

data class EthBlockDetailResponse(
        @SerializedName("internalTransactions")
        val internalTransactions: List<InternalTransactionsItem>? = null,

        @SerializedName("transfers")
        val transfers: List<TransfersItem>? = null,

        @SerializedName("header")
        val header: Header? = null,

        @SerializedName("transactions")
        val transactions: List<TransactionsItem>? = null,

        var mainEthResponse: MainEthResponse? = null
)
