/*
 * Holds one page of an address's transactions decoded by Gson.
 */
package com.blockchain.android.model.blockchain.eth.address

import com.blockchain.android.model.blockchain.eth.TransactionsItem
import com.google.gson.annotations.SerializedName

/**
 * Both the list and its elements are nullable; page arrives as text, size as Int.
 */
data class EthAddressTxResponse(
    @SerializedName("transactions") val transactions: List<TransactionsItem?>? = null,
    @SerializedName("deleted") val deleted: Boolean? = null,
    @SerializedName("size") val size: Int? = null,
    @SerializedName("page") val page: String? = null)
