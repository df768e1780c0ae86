/*
 * Keeps a list of candlesticks for each product; adding one returns a new book and leaves the
 * current one as it was.
 */
package com.blockchain.android.model.binance

class CandlestickBook(
        transactions: Map<Product, List<CandlestickData>> = emptyMap()
) {
    private val data = transactions.toMutableMap()

    fun addingCandlestick(product: Product, transaction: CandlestickData): CandlestickBook {

        return CandlestickBook(data).also {
            // The constructor copies the map and + builds a new list, so this book is untouched; a
            // product with no entry starts from an empty list.
            it.data[product] = it.data[product].orEmpty() + transaction
        }
    }

    fun getCandlestick(product: Product) = data[product].orEmpty()
}
