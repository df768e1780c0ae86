package com.alrozo.wallet.ui.main

import org.bitcoinj.core.Transaction
import org.bitcoinj.core.TransactionConfidence

object TransactionOrderComparator : Comparator<Transaction> {

    override fun compare(tx1: Transaction, tx2: Transaction): Int {
        // When only one of the two is pending, that one sorts first, whatever its time.
        val pending1 = tx1.confidence.confidenceType == TransactionConfidence.ConfidenceType.PENDING
        val pending2 = tx2.confidence.confidenceType == TransactionConfidence.ConfidenceType.PENDING
        if (pending1 != pending2) {
            return if (pending1) {
                // Show pending at the top.
                -1
            } else {
                1
            }
        }
        // A transaction with no update time counts as 0, so it sorts below every dated one.
        val t1 = tx1.updateTime?.time ?: 0
        val t2 = tx2.updateTime?.time ?: 0
        return when {
            // Equal times fall back to comparing the transaction ids, so ties still get a fixed order.
            t1 == t2 -> tx1.txId.compareTo(tx2.txId)
            // Newest first.
            t1 > t2 -> -1
            else -> 1
        }
    }
}
