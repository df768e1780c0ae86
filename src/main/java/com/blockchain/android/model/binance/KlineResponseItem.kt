package com.blockchain.android.model.binance

import android.os.Parcelable
import d.l.a.q
import kotlinx.android.parcel.Parcelize

/**
 * candlestick may be null, so readers must check it before use.
 */
@Parcelize
data class KlineResponseItem(
    @q(name = "e") val eventType: String,
    @q(name = "E") val eventTime: Long,
    @q(name = "s") val symbol: String,
    @q(name = "k") val candlestick: Candlestick? = null
) : Parcelable
