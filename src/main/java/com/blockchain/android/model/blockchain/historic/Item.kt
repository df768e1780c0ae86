/*
 * Holds one Gson-mapped price sample: an optional time and a required value.
 */
package com.blockchain.android.model.blockchain.historic

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("time")
    val time: Int? = null,

    @SerializedName("value")
    val value: Double
)
