/*
 * Picks the ticker channel for a CryptoCurrency: BTC, ETHER and BCH each get their own, and every
 * other value falls back to XLM_TICKER.
 */
@file:JvmName("SubscribeRequestKt")

package com.blockchain.android.model.binance

import com.blockchain.android.model.blockchain.CryptoCurrency

fun CryptoCurrency.toChannel(): SubscribeRequest.Channel =
    when (this) {
        CryptoCurrency.BTC -> SubscribeRequest.Channel.BTC_TICKER
        CryptoCurrency.ETHER -> SubscribeRequest.Channel.ETH_TICKER
        CryptoCurrency.BCH -> SubscribeRequest.Channel.BCH_TICKER
        else -> SubscribeRequest.Channel.XLM_TICKER
    }
