/*
 * Describes one transaction in JSON parsed with Gson, where each SerializedName key maps to a
 * nullable field that defaults to null. Numeric values such as gasLimit, value, nonce, gasPrice
 * and blockNumber stay as strings, so callers convert them before doing arithmetic.
 */
package com.blockchain.android.model.blockchain.eth

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "timestamp" fills lastUpdated. amount (Double) and confirm (Int) carry no
 * SerializedName and no default, so every direct constructor call must pass them, and as vars they
 * can be reassigned after parsing.
 */
data class TransactionsItem(

        @field:SerializedName("gasLimit")
	val gasLimit: String? = null,

        @field:SerializedName("timestamp")
	val lastUpdated: String? = null,

        @field:SerializedName("data")
	val data: String? = null,

        @field:SerializedName("internalTransactions")
	val internalTransactions: List<Any>? = null,

        @field:SerializedName("firstSeen")
	val firstSeen: String? = null,

        @field:SerializedName("from")
	val from: String? = null,

        @field:SerializedName("to")
	val to: String? = null,

        @field:SerializedName("state")
	val state: String? = null,

        @field:SerializedName("value")
	val value: String? = null,

        @field:SerializedName("nonce")
	val nonce: String? = null,

        @field:SerializedName("hash")
	val hash: String? = null,

        @field:SerializedName("gasPrice")
	val gasPrice: String? = null,

        var amount: Double,

        @field:SerializedName("blockHash")
	val blockHash: String? = null,

        @field:SerializedName("transactionIndex")
	val transactionIndex: String? = null,

        @field:SerializedName("gasUsed")
	val gasUsed: String? = null,

        @field:SerializedName("success")
	val success: Boolean? = null,

        @field:SerializedName("blockNumber")
	val blockNumber: String? = null,

        @field:SerializedName("error")
	val error: String? = null,

        var confirm: Int
)
