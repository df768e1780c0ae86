/*
 * Holds one candle's high, low, open and close prices, a timestamp and a closed flag.
 */
package com.blockchain.android.model.binance

import v1.d.a.b

data class CandlestickData(
    val timestamp: b,
    val high: Float,
    val low: Float,
    val open: Float,
    val close: Float,
    val isClose: Boolean
)
