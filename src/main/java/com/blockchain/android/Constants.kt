package com.blockchain.android

import app.di.AppConstants
import org.bitcoinj.core.Coin
import org.bitcoinj.core.NetworkParameters
import org.bitcoinj.utils.MonetaryFormat

/**
 * The wallet screens' constants.
 */
object Constants {
    /** The wallet's network. */
    @JvmField
    val NETWORK_PARAMETERS: NetworkParameters = AppConstants.NETWORK_PARAMETERS

    /** Local currency amounts: no code of their own, two decimals. */
    @JvmField
    val LOCAL_FORMAT: MonetaryFormat = MonetaryFormat().noCode().minDecimals(2).optionalDecimals()

    /** Put before a local currency code: the local value is an estimate at the current rate. */
    const val LOCAL_CURRENCY_PREFIX = "\u2248 "

    /** A balance above this is too much to keep on a phone, and the wallet warns. */
    @JvmField
    val BALANCE_WARNING_THRESHOLD: Coin = Coin.COIN
}
