/*
 * Bundles four response objects into one value whose fields are all non-null.
 */
package com.blockchain.android.model.coinbase

data class ZipOverView(
    val infoResponse: CoinbaseInfoResponse,
    val statsResponse: CoinbaseStatsResponse,
    val coinNewsResponse: CoinbaseNewsResponse,
    val summaryCoinResponse: SummaryResponse
)
