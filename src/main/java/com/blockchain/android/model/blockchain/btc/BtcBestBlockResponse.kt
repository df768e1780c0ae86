package com.blockchain.android.model.blockchain.btc

import com.google.gson.annotations.SerializedName

/**
 * Tip of the chain, fetched without its transactions. height stays null when the JSON lacks it.
 */
data class BtcBestBlockResponse(
    @SerializedName("height")
    val height: Long? = null
)
