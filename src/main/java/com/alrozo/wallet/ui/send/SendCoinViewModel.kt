package com.alrozo.wallet.ui.send

import android.app.Application
import androidx.lifecycle.Observer
import app.di.BaseApplication
import app.di.application.PaymentState
import app.fee.FeeCategory
import app.wallet.task.DeriveKey
import com.blockchain.android.addressbook.AddressBookDatabase
import com.blockchain.android.addressbook.AddressBookEntry
import com.blockchain.android.data.PaymentIntent
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import org.bitcoinj.core.Coin
import org.bitcoinj.core.Transaction
import org.bitcoinj.core.TransactionConfidence
import org.bitcoinj.utils.Threading
import org.bitcoinj.wallet.SendRequest
import m1.r.g0
import m1.r.t0

/**
 * The send screen's state: the wallet, what is being paid (the payment intent, the fee priority),
 * the step of the send, the key a spending PIN derived, and the address book for the address field.
 */
class SendCoinViewModel(mApplication: Application) : t0() {
    val application = mApplication as BaseApplication

    @JvmField val config = application.config

    val wallet = application.walletLiveData

    /** The payment asked for, by a scanned or fetched request; null while the user types one. */
    @JvmField var paymentIntent: PaymentIntent? = null

    var state = PaymentState.INPUT

    var feePriority = FeeCategory.NORMAL

    /** Whether the payee acknowledged a direct payment; null while none was answered. */
    var directPaymentSent: Boolean? = null

    @JvmField val derivedKey = g0<DeriveKey>()

    /** The request the user confirmed and its amount, signed once the key is there. */
    var pendingRequest: SendRequest? = null
    var pendingAmount: Coin? = null

    /** The text of a request in progress; null when none is. */
    @JvmField val progress = g0<String?>()

    val userAgent: String = BaseApplication.userAgent(application.packageInfo().versionName)

    val walletService = WalletService()

    private val addressBook = AddressBookDatabase.getDatabase(application).addressBookDao().observeAll()
    private val addressBookObserver = Observer<List<AddressBookEntry>> { }

    init {
        addressBook.observeForever(addressBookObserver)
    }

    override fun onCleared() {
        addressBook.removeObserver(addressBookObserver)
    }

    /** The address book's entries under each start of their labels and addresses. */
    fun getAddressMap(): Map<String, List<AddressBookEntry>> {
        val map = HashMap<String, MutableList<AddressBookEntry>>()
        for (entry in addressBook.value.orEmpty()) {
            for (text in listOf(entry.label, entry.address)) {
                for (end in 1..text.length) {
                    val entries = map.getOrPut(text.substring(0, end)) { mutableListOf() }
                    if (entry !in entries) entries.add(entry)
                }
            }
        }
        return map
    }

    /** Done once a peer has announced [tx] back or a block holds it, at once if that happened before the call. */
    fun awaitTransaction(tx: Transaction): ListenableFuture<Transaction> {
        val future = SettableFuture.create<Transaction>()
        completeWhenSeen(tx, future)
        return future
    }

    inner class WalletService {
        /** Commits a signed transaction to the wallet; the blockchain service broadcasts what the wallet commits. */
        fun commitTransaction(tx: Transaction) {
            application.wallet.commitTx(tx)
        }
    }
}

/** Completes [future] with [tx] once a peer has announced it back or a block holds it, at once if that happened already. */
fun completeWhenSeen(tx: Transaction, future: SettableFuture<Transaction>) {
    val listener = object : TransactionConfidence.Listener {
        override fun onConfidenceChanged(confidence: TransactionConfidence, reason: TransactionConfidence.Listener.ChangeReason) {
            if (confidence.numBroadcastPeers() > 0 || confidence.confidenceType == TransactionConfidence.ConfidenceType.BUILDING) {
                confidence.removeEventListener(this)
                future.set(tx)
            }
        }
    }
    tx.confidence.addEventListener(Threading.SAME_THREAD, listener)
    // The broadcast starts when the transaction is committed, so a peer or a block may already count.
    listener.onConfidenceChanged(tx.confidence, TransactionConfidence.Listener.ChangeReason.SEEN_PEERS)
}
