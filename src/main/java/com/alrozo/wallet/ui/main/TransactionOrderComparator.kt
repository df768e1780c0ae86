package com.alrozo.wallet.ui.main

import org.bitcoinj.core.Transaction
import org.bitcoinj.core.TransactionConfidence

object TransactionOrderComparator : Comparator<Transaction> {

    override fun compare(tx1: Transaction, tx2: Transaction): Int {
        // When only one of the two is pending, that one sorts first, whatever its time.
        val pending1 = tx1.x().b() == TransactionConfidence.b.PENDING
        val pending2 = tx2.x().b() == TransactionConfidence.b.PENDING
        if (pending1 != pending2) {
            return if (pending1) {
                // Show pending at the top.
                -1
            } else {
                1
            }
        }
        // A transaction with no E() time counts as 0, so it sorts below every dated one.
        val t1 = tx1.E()?.time ?: 0
        val t2 = tx2.E()?.time ?: 0
        return when {
            // Equal times fall back to comparing D(), so ties still get a fixed order.
            t1 == t2 -> tx1.D().compareTo(tx2.D())
            // Newest first.
            t1 > t2 -> -1
            else -> 1
        }
    }
}
