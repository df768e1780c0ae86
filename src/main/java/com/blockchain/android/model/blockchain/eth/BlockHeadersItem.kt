/*
 * Describes one Ethereum block header as Gson decodes it from JSON, with each key mapped to a
 * property. Every constructor parameter has a default, so Kotlin adds a no-argument constructor
 * and any key missing from the JSON leaves its property null. Callers must null-check every field.
 */
package com.blockchain.android.model.blockchain.eth

import com.google.gson.annotations.SerializedName

/**
 * Big quantities such as difficulty, gasUsed, blockReward and timestamp are kept as strings, so
 * parsing puts no numeric range on them. Only the two transaction counts are Int. The field:
 * target puts each JSON name on the backing field that Gson reads.
 */
data class BlockHeadersItem(

	@field:SerializedName("logsBloom")
	val logsBloom: String? = null,

	@field:SerializedName("totalDifficulty")
	val totalDifficulty: String? = null,

	@field:SerializedName("staticReward")
	val staticReward: String? = null,

	@field:SerializedName("totalUncleReward")
	val totalUncleReward: String? = null,

	@field:SerializedName("totalFees")
	val totalFees: String? = null,

	@field:SerializedName("extraData")
	val extraData: String? = null,

	@field:SerializedName("internalTransactionCount")
	val internalTransactionCount: Int? = null,

	@field:SerializedName("blockReward")
	val blockReward: String? = null,

	@field:SerializedName("nonce")
	val nonce: String? = null,

	@field:SerializedName("miner")
	val miner: String? = null,

	@field:SerializedName("difficulty")
	val difficulty: String? = null,

	@field:SerializedName("number")
	val number: String? = null,

	@field:SerializedName("gasLimit")
	val gasLimit: String? = null,

	@field:SerializedName("gasUsed")
	val gasUsed: String? = null,

	@field:SerializedName("uncles")
	val uncles: List<String>? = null,

	@field:SerializedName("sha3Uncles")
	val sha3Uncles: String? = null,

	@field:SerializedName("size")
	val size: String? = null,

	@field:SerializedName("transactionsRoot")
	val transactionsRoot: String? = null,

	@field:SerializedName("stateRoot")
	val stateRoot: String? = null,

	@field:SerializedName("transactionCount")
	val transactionCount: Int? = null,

	@field:SerializedName("parentHash")
	val parentHash: String? = null,

	@field:SerializedName("hash")
	val hash: String? = null,

	@field:SerializedName("timestamp")
	val timestamp: String? = null
)
