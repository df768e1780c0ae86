/*
 * Holds one block header as parsed from JSON by Gson, with keys matched through the
 * @SerializedName names. Most quantities, such as number, difficulty, gas fields, rewards and
 * timestamp, are kept as unparsed strings, so any arithmetic or formatting must convert them
 * first.
 */
package com.blockchain.android.model.blockchain.eth

import com.google.gson.annotations.SerializedName

/**
 * Only transactionCount and internalTransactionCount are Int. Every JSON-backed property is
 * nullable, so a missing key leaves it null. confirm is the one var and has no default, so code
 * that builds a Header directly must supply it, and it can change after parsing.
 */
data class Header(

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
    val uncles: List<Any?>? = null,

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
    val timestamp: String? = null,

    var confirm: Int
)
