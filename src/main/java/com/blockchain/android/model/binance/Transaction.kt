/*
 * Pairs a float price and a timestamp with a ticker event.
 */
package com.blockchain.android.model.binance

import v1.d.a.b

data class Transaction(
    val price: Float,
    val timestamp: b,
    val tickerResponseItem: TickerResponseItem
)
