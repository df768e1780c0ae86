/*
 * Gson maps the JSON keys id, base_currency and quote_currency onto these read-only, non-null
 * fields of a trading-pair record.
 */
package com.blockchain.android.model.trade

import com.google.gson.annotations.SerializedName

data class ProductionResponse(
        @SerializedName("id")
        val id: String,
        @SerializedName("base_currency")
        val baseCurrency: String,
        @SerializedName("quote_currency")
        val quoteCurrency: String)
