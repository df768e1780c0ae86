/*
 * Holds one internal transaction record parsed by Gson, with its block reference, from and to
 * addresses, type, value, transactionHash and timestamp.
 */
package com.blockchain.android.model.blockchain.eth

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable strings defaulting to null, so value and blockNumber need parsing
 * before numeric use.
 */
data class InternalTransactionsItem(

    @field:SerializedName("blockHash")
    val blockHash: String? = null,

    @field:SerializedName("blockNumber")
    val blockNumber: String? = null,

    @field:SerializedName("from")
    val from: String? = null,

    @field:SerializedName("to")
    val to: String? = null,

    @field:SerializedName("type")
    val type: String? = null,

    @field:SerializedName("value")
    val value: String? = null,

    @field:SerializedName("transactionHash")
    val transactionHash: String? = null,

    @field:SerializedName("timestamp")
    val timestamp: String? = null
)
