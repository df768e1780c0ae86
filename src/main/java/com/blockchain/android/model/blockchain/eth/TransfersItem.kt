/*
 * Holds one token transfer record decoded from JSON by Gson, with each property filled from the
 * key named in its @SerializedName.
 */
package com.blockchain.android.model.blockchain.eth

import com.google.gson.annotations.SerializedName

data class TransfersItem(

	@field:SerializedName("accountIdxFrom")
	val accountIdxFrom: String? = null,
	@field:SerializedName("blockHash")
	val blockHash: String? = null,
	@field:SerializedName("logIndex")
	val logIndex: String? = null,
	@field:SerializedName("idxFrom")
	val idxFrom: String? = null,
	@field:SerializedName("tokenHash")
	val tokenHash: String? = null,
	@field:SerializedName("transactionHash")
	val transactionHash: String? = null,
	@field:SerializedName("idxTo")
	val idxTo: String? = null,
	@field:SerializedName("decimals")
	val decimals: Int? = null,
	@field:SerializedName("blockNumber")
	val blockNumber: String? = null,
	@field:SerializedName("from")
	val from: String? = null,
	@field:SerializedName("to")
	val to: String? = null,
	@field:SerializedName("accountIdxTo")
	val accountIdxTo: String? = null,
	@field:SerializedName("value")
	val value: String? = null,
	@field:SerializedName("timestamp")
	val timestamp: String? = null
)
