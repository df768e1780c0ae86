/*
 * Models an address summary decoded by Gson: balance, sent and received totals, fees, transaction
 * counts and nonce, one property per JSON key.
 */
package com.blockchain.android.model.blockchain.eth.address

import com.google.gson.annotations.SerializedName

/**
 * Every value, counts included, is a nullable String defaulting to null, so callers must
 * null-check and parse before doing arithmetic.
 */
data class EthAddressSummaryResponse(
    @SerializedName("totalFees") val totalFees: String? = null,
    @SerializedName("lastUpdatedAtNumber") val lastUpdatedAtNumber: String? = null,
    @SerializedName("balance") val balance: String? = null,
    @SerializedName("tokenTransferCount") val tokenTransferCount: String? = null,
    @SerializedName("internalTransactionCount") val internalTransactionCount: String? = null,
    @SerializedName("totalSent") val totalSent: String? = null,
    @SerializedName("totalReceived") val totalReceived: String? = null,
    @SerializedName("transactionCount") val transactionCount: String? = null,
    @SerializedName("nonce") val nonce: String? = null,
    @SerializedName("hash") val hash: String? = null)
