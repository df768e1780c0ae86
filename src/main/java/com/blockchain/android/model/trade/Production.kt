/*
 * Mutable record for one trading pair: required id, name and currencies, plus nullable 24-hour
 * stats and a price list.
 */
package com.blockchain.android.model.trade

data class Production(
    var id: String,
    var name: String,
    var volume: String? = null,
    var high: String? = null,
    var last: String? =null,
    var low: String? = null,
    var open: String? = null,
    var quoteCurrency: String,
    var baseCurrency: String,
    var price: List<Float>?=null
)
