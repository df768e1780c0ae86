/*
 * Holds one block number as a string; unlike the other models, it has no default.
 */
package com.blockchain.android.model.blockchain.eth

data class EthLatestBlock(
        val number: String
)
