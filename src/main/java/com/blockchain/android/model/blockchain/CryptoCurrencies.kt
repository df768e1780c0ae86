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

    companion object {
        /**
         * Matches the ticker ignoring case; an unknown or null ticker gives null.
         */
        fun fromNetworkTicker(symbol: String?): CryptoCurrency? =
            values().firstOrNull { it.networkTicker.equals(symbol, ignoreCase = true) }
    }
}
