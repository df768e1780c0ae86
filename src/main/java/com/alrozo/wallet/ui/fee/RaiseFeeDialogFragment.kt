/*
 * Runs a dialog with three states, INPUT, DECRYPTING and DONE, that builds a child-pays-for-parent
 * transaction. The wallet arrives through TransactionObserver, which on its first call finds the
 * parent transaction from the hash argument and only then starts observing the fees. A press on
 * the positive button signs straight away, or, for an encrypted wallet, starts a PIN key
 * derivation whose key comes back through derivedKey. raiseFee then builds, signs and commits the
 * child transaction. updateView is called after every change and rebuilds the message, the PIN
 * field and the button from the current fields.
 */
package com.alrozo.wallet.ui.fee

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.network.api.ApplicationProvider as ViewModelFactoryEntryPoint
import com.alrozo.wallet.ui.FragmentInjector as FragmentViewModelComponent
import com.blockchain.explorer.R
import d.d.a.d.fee.RaiseFeeCallback
import d.d.a.d.fee.RaiseFeeObserver
import dagger.hilt.android.EntryPointAccessors
import m1.o.a.a as SavedStateFactory
import org.bitcoinj.core.Coin
import org.bitcoinj.core.Sha256Hash
import org.bitcoinj.core.Transaction
import org.bitcoinj.core.TransactionOutput
import org.bitcoinj.crypto.KeyCrypterException
import org.bitcoinj.wallet.KeyChain
import org.bitcoinj.wallet.SendRequest
import org.bitcoinj.wallet.Wallet
import org.bouncycastle.crypto.params.KeyParameter
import v1.b.a.g0

/**
 * Speeds up an unconfirmed transaction to this wallet (child pays for parent): a new transaction
 * spends one of its outputs back to the wallet, paying the fee of both at the priority fee per kB.
 * The transaction's hash comes in the "transaction" argument.
 */
class RaiseFeeDialogFragment : DialogFragment() {
    private enum class State { INPUT, DECRYPTING, DONE }

    /**
     * Set in onAttach; viewModelLazy reads it only on first use of viewModel, which must come
     * after attach.
     */
    lateinit var savedStateViewModelFactory: SavedStateFactory

    private val viewModelLazy = createViewModelLazy(
        RaiseFeeViewModel::class, { viewModelStore }, { savedStateViewModelFactory }
    )
    val viewModel: RaiseFeeViewModel
        get() = viewModelLazy.value

    /**
     * Replaced on every wallet emission; every later step reads the newest wallet.
     */
    private var wallet: Wallet? = null

    /** The transaction to speed up, once the wallet is there. */
    @JvmField var transaction: g0? = null

    /** The fee that the new transaction pays, once the fees are known. */
    @JvmField var feeRaise: Coin? = null

    /**
     * Moves only INPUT to DECRYPTING to DONE, with a signing failure going back to INPUT.
     */
    private var state = State.INPUT
    /**
     * Cleared at each new attempt and set when signing cannot decrypt the keys.
     */
    private var badPin = false

    /** Takes the wallet; the first time, finds the transaction and starts watching the fees. */
    class TransactionObserver(@JvmField val `this$0`: RaiseFeeDialogFragment) : Observer<Wallet> {
        override fun onChanged(value: Wallet) {
            val fragment = `this$0`
            fragment.wallet = value
            // The lookup and the fee observation happen only while transaction is still null;
            // later wallet emissions just redraw.
            if (fragment.transaction == null) {
                // The argument holds the raw hash bytes, and Sha256Hash.wrap takes exactly 32 of
                // them.
                val hash = Sha256Hash.wrap(fragment.requireArguments().getByteArray("transaction"))
                fragment.transaction = g0.of(value.getTransaction(hash))
                fragment.viewModel.dynamicFees.observe(fragment.viewLifecycleOwner, RaiseFeeObserver<Any>(this))
            }
            fragment.updateView()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            ViewModelFactoryEntryPoint::class.java
        )
        // Built for this fragment from the application's Hilt entry point.
        savedStateViewModelFactory = FragmentViewModelComponent(entryPoint, this, null).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_raise_fee, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.btnPositive).setOnClickListener { onRaise() }
        view.findViewById<Button>(R.id.btnNegative).setOnClickListener { dismissAllowingStateLoss() }
        viewModel.wallet.observe(viewLifecycleOwner, TransactionObserver(this))
        // The key is consumed by setting the LiveData back to null before use, so a value
        // delivered again to a new observer cannot sign twice.
        viewModel.derivedKey.observe(viewLifecycleOwner, Observer { derived ->
            if (derived != null) {
                viewModel.derivedKey.value = null
                raiseFee(derived.encryptionKey)
            }
        })
        updateView()
    }

    private fun onRaise() {
        // In DONE the button reads done and only closes the dialog.
        if (state == State.DONE) {
            dismissAllowingStateLoss()
            return
        }
        // Pressing before the wallet has arrived does nothing.
        val wallet = wallet ?: return
        badPin = false
        if (wallet.isEncrypted) {
            // DECRYPTING disables the button while the key is derived, since updateView enables it
            // only in INPUT or DONE.
            state = State.DECRYPTING
            updateView()
            val pin = requireView().findViewById<EditText>(R.id.pinView).text.toString().trim()
            // RaiseFeeCallback gets the view model, this dialog's lifecycle scope and the key
            // crypter parameters; the derivedKey observer above is what goes on to raiseFee.
            RaiseFeeCallback(viewModel, r1.b.d0.of(lifecycleScope), viewModel.application.getKeyCrypterParams())
                .deriveKey(wallet, pin)
        } else {
            // An unencrypted wallet signs with no key.
            raiseFee(null)
        }
    }

    /** An output of the transaction to this wallet that can still be spent and pays more than the fee. */
    private fun outputToSpend(wallet: Wallet, tx: Transaction, fee: Coin): TransactionOutput? =
        tx.outputs.firstOrNull { it.isMine(wallet) && it.isAvailableForSpending && it.value.isGreaterThan(fee) }

    /** Signs the new transaction (with the PIN's key if the wallet is encrypted) and commits it to the wallet. */
    private fun raiseFee(key: KeyParameter?) {
        val wallet = wallet ?: return
        val fee = feeRaise ?: return
        // The parent is looked up again by id in the current wallet rather than taken from
        // transaction.
        val parent = wallet.getTransaction(transaction?.txId) ?: return
        // The same choice updateView makes: the first output that is mine, still spendable and
        // worth more than the fee.
        val output = outputToSpend(wallet, parent, fee) ?: return
        val child = Transaction(wallet.params)
        child.addInput(output)
        // Example: an output of 50,000 sat with a fee of 12,000 sat pays 38,000 sat to a fresh
        // change address, and the 12,000 sat left over is the fee.
        child.addOutput(output.value.subtract(fee), wallet.freshAddress(KeyChain.KeyPurpose.CHANGE))
        child.setPurpose(Transaction.Purpose.RAISE_FEE)
        val request = SendRequest.forTx(child)
        request.aesKey = key
        try {
            // A wrong PIN gives a key that cannot decrypt, which shows as KeyCrypterException and
            // sends the dialog back to INPUT with the bad-PIN note.
            wallet.signTransaction(request)
        } catch (e: KeyCrypterException) {
            badPin = true
            state = State.INPUT
            updateView()
            return
        }
        // Committed only after signing has succeeded.
        wallet.commitTx(request.tx)
        state = State.DONE
        updateView()
    }

    fun updateView() {
        // With no view it returns at once; otherwise each call rebuilds the whole display from
        // wallet, feeRaise, transaction, state and badPin.
        val view = view ?: return
        val wallet = wallet
        val fee = feeRaise
        val parent = transaction?.let { wallet?.getTransaction(it.txId) }
        val canRaise = wallet != null && parent != null && fee != null && outputToSpend(wallet, parent, fee) != null
        view.findViewById<TextView>(R.id.messageView).text = when {
            // The fee is shown once both the wallet and the fee are known and raising is possible
            // or done; otherwise the dialog says the fee cannot be raised.
            wallet == null || fee == null -> getString(R.string.raise_fee_dialog_determining_fee)
            state == State.DONE || canRaise ->
                getString(R.string.raise_fee_dialog_message, viewModel.application.getConfig().getBtcFormat().format(fee))
            else -> getString(R.string.raise_fee_dialog_cant_raise)
        }
        // The PIN field shows for an encrypted wallet until the raise is done.
        view.findViewById<View>(R.id.pinView).visibility =
            if (wallet?.isEncrypted == true && state != State.DONE) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.badPinView).visibility = if (badPin) View.VISIBLE else View.GONE
        view.findViewById<Button>(R.id.btnPositive).apply {
            // && binds tighter than ||, so the button is enabled in DONE, or in INPUT when
            // canRaise holds.
            isEnabled = state == State.DONE || state == State.INPUT && canRaise
            setText(
                when (state) {
                    State.INPUT -> R.string.raise_fee_dialog_button_raise
                    State.DECRYPTING -> R.string.raise_fee_dialog_state_decrypting
                    State.DONE -> R.string.raise_fee_dialog_state_done
                }
            )
        }
    }
}
