/*
 * Pairs one ticker response item with a list of transactions.
 */
package com.blockchain.android.model.binance

data class LoadData(
    val tickerResponseItem: TickerResponseItem,
    val transactions: List<Transaction>
)
