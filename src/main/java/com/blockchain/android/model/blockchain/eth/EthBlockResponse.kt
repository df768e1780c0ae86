/*
 * Holds a list of block headers with size and from values, all nullable.
 */
package com.blockchain.android.model.blockchain.eth

import com.google.gson.annotations.SerializedName

data class EthBlockResponse(

    @SerializedName("blockHeaders")
    val blockHeaders: List<BlockHeadersItem>? = null,

    @SerializedName("size")
    val size: Int? = null,

    @SerializedName("from")
    val from: String? = null
)
