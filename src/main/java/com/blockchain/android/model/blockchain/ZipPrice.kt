/*
 * Bundles current price indexes by key and a historic price series, each carrying its own
 * ApiResult.
 */
package com.blockchain.android.model.blockchain

import com.blockchain.android.model.PriceDatum
import app.util.ApiResult

data class ZipPrice(
    val priceIndexes: ApiResult<Map<String, PriceDatum>>,
    val historicPriceSeries: ApiResult<List<PriceDatum>>
)
