/*
 * Carries one address's balance counts as parsed from JSON by Gson; any key missing from the
 * payload leaves its field null.
 */
package com.blockchain.android.model.blockchain

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class BalanceAddressResponse(
    @SerializedName("unconfirmed")
    val unconfirmed: Long? = null,
    @SerializedName("utxo")
    val utxo: Long? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("received")
    val received: Long? = null,
    @SerializedName("confirmed")
    val confirmed: Long? = null,
    @SerializedName("txs")
    val txs: Long? = null,
    var type: String = ""
)
