package app.fee

import org.bitcoinj.core.Coin
import org.bitcoinj.core.Transaction

/**
 * How soon a transaction is to be mined, with the fee per kB that pays for it. The send screen's
 * fee spinner offers them in this order.
 */
enum class FeeCategory(val feePerKb: Coin) {
    /** Mined when the network is quiet. */
    ECONOMIC(Coin.valueOf(10_000)),

    /** Mined within the next hours. */
    NORMAL(Coin.valueOf(50_000)),

    /** Mined in one of the next blocks: bitcoinj's default fee, enough to get into a block. */
    PRIORITY(Transaction.DEFAULT_TX_FEE)
}
