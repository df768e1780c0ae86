/*
 * Mutable holder for one rate entry; every field starts null.
 */
package com.blockchain.android.exchangerate

import app.exchangerate.AssetClass

class ExchangeRateJson {
    var type: AssetClass? = null
    var name: String? = null
    var unit: String? = null
    var value: String? = null

}
