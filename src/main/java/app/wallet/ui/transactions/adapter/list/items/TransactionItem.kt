package app.wallet.ui.transactions.adapter.list.items

import android.content.Context
import android.text.format.DateUtils
import com.blockchain.android.addressbook.AddressBookEntry
import com.blockchain.android.util.WalletUtils
import com.blockchain.explorer.R
import org.bitcoinj.core.Coin
import org.bitcoinj.core.Sha256Hash
import org.bitcoinj.core.Transaction
import org.bitcoinj.core.TransactionConfidence
import org.bitcoinj.utils.MonetaryFormat
import org.bitcoinj.wallet.Wallet

/**
 * One transaction row of the wallet, with its texts worked out when the list is built: when, how
 * much (negative when sent), to or from which address (its address book label when it has one),
 * and how sure it is (the peers that saw it out of [maxConnectedPeers] while pending, else its
 * confirmations).
 */
class TransactionItem(
    context: Context,
    tx: Transaction,
    wallet: Wallet?,
    addressBook: Map<String, AddressBookEntry>,
    format: MonetaryFormat,
    maxConnectedPeers: Int
) {
    val transactionHash: Sha256Hash = tx.txId

    val value: Coin = if (wallet != null) tx.getValue(wallet) else Coin.ZERO

    val time: CharSequence = tx.updateTime?.let {
        DateUtils.getRelativeTimeSpanString(context, it.time)
    } ?: ""

    val valueText: String = format.format(value).toString()

    val addressText: String

    val confidenceText: String

    init {
        val address = if (wallet == null) null
        else if (value.signum() < 0) WalletUtils.sentToAddress(tx, wallet)
        else WalletUtils.receivedByAddress(tx, wallet)
        addressText = when {
            address == null -> context.getString(R.string.wallet_transaction_internal)
            else -> addressBook[address.toString()]?.label ?: address.toString()
        }
        val confidence = tx.confidence
        confidenceText = when (confidence.confidenceType) {
            TransactionConfidence.ConfidenceType.PENDING -> context.getString(
                R.string.wallet_transaction_confidence_pending,
                minOf(confidence.numBroadcastPeers(), maxConnectedPeers)
            )
            TransactionConfidence.ConfidenceType.BUILDING -> context.getString(
                R.string.wallet_transaction_confidence_building, confidence.depthInBlocks
            )
            TransactionConfidence.ConfidenceType.DEAD -> context.getString(R.string.wallet_transaction_confidence_dead)
            else -> context.getString(R.string.wallet_transaction_confidence_unknown)
        }
    }

    override fun equals(other: Any?): Boolean =
        other is TransactionItem && other.transactionHash == transactionHash &&
            other.valueText == valueText && other.addressText == addressText &&
            other.confidenceText == confidenceText && other.time == time

    override fun hashCode(): Int = transactionHash.hashCode()
}
