/*
 * Maps a CryptoCurrency to a Product: BTC and ETHER match directly, and every other value becomes
 * XLM.
 */
@file:JvmName("ProductKt")

package com.blockchain.android.model.binance

import com.blockchain.android.model.blockchain.CryptoCurrency

fun CryptoCurrency.toProduct(): Product =
    when (this) {
        CryptoCurrency.BTC -> Product.BTC
        CryptoCurrency.ETHER -> Product.ETH
        else -> Product.XLM
    }
