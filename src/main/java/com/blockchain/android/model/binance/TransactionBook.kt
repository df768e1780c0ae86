/*
 * Keeps, per product, the latest ticker and the transactions added so far; addingTransaction
 * returns an updated copy.
 */
package com.blockchain.android.model.binance

class TransactionBook(transactions: Map<Product, LoadData> = emptyMap()) {
    private val transactions = transactions.toMutableMap()
    fun addingTransaction(
        product: Product,
        transaction: Transaction,
        tickerResponseItem: TickerResponseItem
    ): TransactionBook {

        // The constructor copies the map with toMutableMap, so this book's own map stays
        // unchanged.
        val cpTransaction = TransactionBook(transactions)
        val products = cpTransaction.transactions

        // An unseen product starts from an empty list, and the passed ticker replaces the stored
        // one.
        products[product] =
            LoadData(
                tickerResponseItem,
                products[product]?.transactions.orEmpty() + transaction
            )

        return cpTransaction
    }

    fun getTransactions(product: Product) = transactions[product]
}
