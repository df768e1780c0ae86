/*
 * Groups a named series of price samples, with both fields defaulting to null.
 */
package com.blockchain.android.model.blockchain.historic

data class Pairs(
    val price: List<Item>? = null,

    val name: String? = null
)
