/*
 * Immutable pair of a last value and its symbol.
 */
package com.blockchain.android.model

data class DataBase (

    val last: Double,
    val symbol: String
)
