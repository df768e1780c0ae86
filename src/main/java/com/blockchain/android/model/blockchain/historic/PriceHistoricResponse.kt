/*
 * Gson fills the from and until bounds, while pairs is typed Any, so its shape is not fixed here.
 */
package com.blockchain.android.model.blockchain.historic

import com.google.gson.annotations.SerializedName

data class PriceHistoricResponse(
    @SerializedName("from")
    val from: Int? = null,

    @SerializedName("until")
    val until: Int? = null,

    @SerializedName("pairs")
    val pairs: Any? = null
)
