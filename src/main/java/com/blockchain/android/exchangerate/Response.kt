/*
 * Holds rate entries keyed by string, starting as an empty map.
 */
package com.blockchain.android.exchangerate

class Response {
    var rates: MutableMap<String, ExchangeRateJson> = mutableMapOf()

}
