package app.fee

import org.bitcoinj.core.Coin
import org.bitcoinj.core.Transaction

/**
 * How soon a transaction is to be mined, with the fee per kB that pays for it.
 */
enum class FeeCategory(val feePerKb: Coin) {
    /** Mined in one of the next blocks: bitcoinj's default fee, enough to get into a block. */
    PRIORITY(Transaction.DEFAULT_TX_FEE)
}
