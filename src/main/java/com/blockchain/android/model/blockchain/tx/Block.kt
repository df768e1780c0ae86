/*
 * Gson maps a block's mempool and height fields, each left null when absent.
 */
package com.blockchain.android.model.blockchain.tx

import com.google.gson.annotations.SerializedName

data class Block(
    @SerializedName("mempool")
    val mempool: Int? = null,

    @SerializedName("height")
    val height: Int? = null
)
