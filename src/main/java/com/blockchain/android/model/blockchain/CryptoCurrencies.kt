package com.blockchain.android.model.blockchain

/**
 * Declaration order sets the ordinals, and decimalPlaces and the ticker handlers switch on them,
 * so the entries must keep this order.
 */
enum class CryptoCurrency(
    val networkTicker: String,
    val displayTicker: String
) {
    BTC("BTC", "BTC"),
    ETHER("ETH", "ETH"),
    BCH("BCH", "BCH"),
    XLM("XLM", "XLM"),
    PAX("PAX", "PAX"),
    STX("STX", "STX"),
    ALGO("ALGO", "ALGO"),
    USDT("USDT", "USDT");

    /**
     * The key Coinbase's asset endpoints know the currency under (the asset's slug), passed as the
     * stats baseId and as the overview's "baseId" argument.
     */
    val connectionKey: String
        get() =
            when (this) {
                BTC -> "bitcoin"
                ETHER -> "ethereum"
                BCH -> "bitcoin-cash"
                XLM -> "stellar"
                PAX -> "paxos-standard"
                STX -> "stacks"
                ALGO -> "algorand"
                USDT -> "tether"
            }

    /**
     * The first time (epoch seconds) the price index has prices for the currency; a chart never
     * starts before it.
     */
    val minimumSupported: Long
        get() =
            when (this) {
                BTC -> 1282089600L // 2010-08-18
                ETHER -> 1438992000L // 2015-08-08
                BCH -> 1500854400L // 2017-07-24
                XLM -> 1409788800L // 2014-09-04
                PAX -> 1536883200L // 2018-09-14
                STX -> 1571875200L // 2019-10-24
                ALGO -> 1561334400L // 2019-06-24
                USDT -> 1425168000L // 2015-03-01
            }

    companion object {
        /** ETH under the name the address and transaction detail screens use. */
        val ETH: CryptoCurrency
            get() = ETHER

        /**
         * Matches the ticker ignoring case; an unknown or null ticker gives null.
         */
        fun fromNetworkTicker(symbol: String?): CryptoCurrency? =
            values().firstOrNull { it.networkTicker.equals(symbol, ignoreCase = true) }
    }
}
