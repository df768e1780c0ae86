package com.blockchain.android.model.blockchain

// Decimal places by the currency's position in its enum
val CryptoCurrency.decimalPlaces: Int
    get() =
        when (ordinal) {
            // Keyed on ordinal, so reordering the enum's entries changes these results.
            0, 1, 2, 4, 6, 7 -> 2
            3 -> 4
            5 -> TODO("STUB: STX NOT IMPLEMENTED")
            else -> throw NoWhenBranchMatchedException()
        }
