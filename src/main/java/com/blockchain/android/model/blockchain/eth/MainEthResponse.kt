/*
 * Holds one JSON response with chain status and gas price data, mapped by Gson through the
 * SerializedName keys on each backing field. Every mapped property is nullable and defaults to
 * null, so a key the response leaves out stays null.
 */
package com.blockchain.android.model.blockchain.eth

import com.google.gson.annotations.SerializedName

/**
 * The gas prices are Long and the heights are Int. currentHeight has no annotation, so Gson
 * matches it by its own name; as a var it can also be set after parsing.
 */
data class MainEthResponse(

        @field:SerializedName("unconfirmed_count")
        val unconfirmedCount: Int? = null,

        @field:SerializedName("latest_url")
        val latestUrl: String? = null,

        @field:SerializedName("previous_url")
        val previousUrl: String? = null,

        @field:SerializedName("last_fork_height")
        val lastForkHeight: Int? = null,

        @field:SerializedName("previous_hash")
        val previousHash: String? = null,

        @field:SerializedName("peer_count")
        val peerCount: Int? = null,

        @field:SerializedName("last_fork_hash")
        val lastForkHash: String? = null,

        @field:SerializedName("name")
        val name: String? = null,

        @field:SerializedName("high_gas_price")
        val highGasPrice: Long? = null,

        @field:SerializedName("medium_gas_price")
        val mediumGasPrice: Long? = null,

        @field:SerializedName("low_gas_price")
        val lowGasPrice: Long? = null,

        @field:SerializedName("time")
        val time: String? = null,

        @field:SerializedName("hash")
        val hash: String? = null,

        @field:SerializedName("height")
        val height: Int? = null,

        var currentHeight: String? = null
)
