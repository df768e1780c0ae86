/*
 * Reacts to the outcomes that ResultObserver reports for one send attempt, moving the fragment
 * between PaymentState values and showing dialogs or field errors. On success it commits the
 * transaction and builds a payment-protocol Payment message. If the checkbox is ticked, it
 * delivers that message straight to the payee through sendDirectPayment. It then registers
 * AutoCloseRunnable on the transaction's future. sendDirectPayment is also the re-entry point for
 * RetryClickListener, and the listeners in this package reach the screen through the public
 * fragment field.
 */
package com.alrozo.wallet.ui.send

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Handler
import com.blockchain.android.data.PaymentIntent
import com.blockchain.explorer.R
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.ImmutableList
import app.ui.main.data.send.ResultObserver
import app.di.application.PaymentState
import app.wallet.core.payment.ValueSelector
import app.wallet.core.payment.Runner
import app.wallet.core.payment.BluetoothRunner
import app.util.BluetoothUtil
import org.bitcoin.protocols.payments.Protos
import org.bitcoinj.core.Address
import org.bitcoinj.core.Coin
import org.bitcoinj.core.Transaction
import org.bitcoinj.protocols.payments.PaymentProtocol
import org.bitcoinj.utils.Threading
import org.bitcoinj.wallet.KeyChain
import org.bitcoinj.wallet.Wallet

/**
 * wallet is read for balances and refund addresses, and coin is the refund amount; wallet1 and
 * handler go only to the ResultObserver constructor.
 */
class PaymentCallback(
    val fragment: SendCoinFragment,
    private val wallet: Wallet?,
    private val coin: Coin?,
    wallet1: Wallet?,
    handler: Handler?
) : ResultObserver(wallet1, handler) {
    /**
     * Returns to INPUT so the user can change the send; the dialog offers only Dismiss and cannot
     * be cancelled by tapping outside it.
     */
    override fun onEmptyWalletFailed() {
        fragment.setState(PaymentState.INPUT)
        MaterialAlertDialogBuilder(
            fragment.requireContext(),
            R.style.ThemeOverlay_Theme_MaterialAlertDialog
        )
            .setTitle(R.string.send_coins_fragment_empty_wallet_failed_title)
            .setMessage(R.string.send_coins_fragment_hint_empty_wallet_failed)
            .setNegativeButton(R.string.button_dismiss, null)
            .setCancelable(false)
            .show()
    }

    /**
     * This is the only path here that moves to FAILED, and the dialog shows the exception's
     * toString, which gives its class name and message.
     */
    override fun onFailure(exception: Exception) {
        fragment.setState(PaymentState.FAILED)
        MaterialAlertDialogBuilder(
            fragment.requireContext(),
            R.style.ThemeOverlay_Theme_MaterialAlertDialog
        )
            .setTitle(R.string.send_coins_error_msg)
            .setMessage(exception.toString())
            .setNegativeButton(R.string.button_dismiss, null)
            .setCancelable(false)
            .show()
    }

    /**
     * Builds up to three paragraphs: the missing amount, any pending balance, and a hint when the
     * payment intent requires more funds; that same check swaps Dismiss for Cancel plus an options
     * button.
     */
    override fun onInsufficientMoney(coin: Coin) {
        fragment.setState(PaymentState.INPUT)
        val estimated = this.wallet?.getBalance(Wallet.BalanceType.ESTIMATED)
        val available = this.wallet?.getBalance(Wallet.BalanceType.AVAILABLE)
        // Pending is estimated minus available, so an estimated 1.5 and an available 1.0 give 0.5;
        // with no wallet all three are null and the pending paragraph is skipped, as it is when
        // pending is zero or negative.
        val pending = estimated?.subtract(available)
        val btcFormat = fragment.viewModel.config.btcFormat
        val message = StringBuilder()
        message.append(fragment.getString(R.string.send_coins_fragment_insufficient_money_msg1, btcFormat.format(coin)))
        if (pending != null && pending.signum() > 0) message.append("\n\n").append(
            fragment.getString(
                R.string.send_coins_fragment_pending,
                btcFormat.format(pending)
            )
        )
        val paymentIntent = fragment.viewModel.paymentIntent
        if (paymentIntent != null && paymentIntent.requiresMoreFunds())
            message.append("\n\n").append(fragment.getString(R.string.send_coins_fragment_insufficient_money_msg2))
        val builder = MaterialAlertDialogBuilder(
            fragment.requireContext(),
            R.style.ThemeOverlay_Theme_MaterialAlertDialog
        )
            .setTitle(R.string.send_coins_fragment_insufficient_money_title)
            .setMessage(message)
        if (paymentIntent != null && paymentIntent.requiresMoreFunds()) builder.setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton(R.string.send_coins_options_empty, OptionsClickListener(this, message))
        else builder.setNegativeButton(R.string.button_dismiss, null)
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Puts the bad-password error on the pinView layout and focuses privateKeyPasswordView so the
     * user can type it again, staying in INPUT.
     */
    override fun onInvalidEncryptionKey() {
        fragment.setState(PaymentState.INPUT)
        val pinLayoutView = fragment.requireView().findViewById<TextInputLayout>(R.id.pinView)
        pinLayoutView.setError(fragment.getString(R.string.private_key_bad_password))
        val pinView = fragment.requireView().findViewById<TextInputEditText>(R.id.privateKeyPasswordView)
        pinView.requestFocus()
    }

    /**
     * Commits the transaction, moves to SENDING, builds the Payment, optionally sends it directly,
     * then attaches the auto-close listener and finally hands a result to any calling activity.
     */
    override fun onSuccess(transaction: Transaction) {
        fragment.viewModel.walletService.commitTransaction(transaction)
        fragment.setState(PaymentState.SENDING)
        var refundAddress: Address? = null
        val paymentIntent = fragment.viewModel.paymentIntent
        // A refund address is drawn only for BIP70 intents and only when a wallet was given, using
        // a REFUND-purpose key.
        if (paymentIntent?.standard == PaymentIntent.Standard.BIP70 && wallet != null) refundAddress =
            wallet.freshAddress(KeyChain.KeyPurpose.REFUND)
        val transactions: List<Transaction> = listOf(transaction)
        val merchantData: ByteArray? = fragment.viewModel.paymentIntent?.bytes
        // With a refund address, coin must be non-null or requireNotNull throws
        // IllegalArgumentException with this message; without one, refundOutputs stays null.
        val refundOutputs: List<Protos.Output>? = if (refundAddress != null) {
            requireNotNull(
                coin
            ) { "Specify refund amount if refund address is specified." }
            ImmutableList.of(PaymentProtocol.createPayToAddressOutput(coin, refundAddress))
        } else null
        // No memo is set; merchantData is the intent's raw bytes and may be null.
        val payment: Protos.Payment = PaymentProtocol.createPaymentMessage(transactions, refundOutputs, null, merchantData)
        val checkBox = fragment.requireView().findViewById<MaterialCheckBox>(R.id.directPaymentEnableView)
        // Whether to deliver directly is read from the on-screen checkbox at this moment, not from
        // the view model.
        if (checkBox.isChecked) sendDirectPayment(payment)
        // The listener runs on bitcoinj's thread pool once the view model's future for this
        // transaction completes; AutoCloseRunnable then moves its work onto the fragment's
        // lifecycle scope.
        val future = fragment.viewModel.awaitTransaction(transaction)
        future.addListener(
            AutoCloseRunnable(this),
            Threading.THREAD_POOL
        )
        // A result is set only when the activity was started for one: the transaction id string
        // under transaction_hash and, for BIP70, the serialized Payment under payment.
        val returnTo = fragment.activity?.callingActivity
        if (returnTo != null) {
            SendCoinFragment.log.info("returning result to calling activity: {}", returnTo.flattenToString())
            val result = Intent()
            result.putExtra("transaction_hash", transaction.getTxId().toString())
            if (fragment.viewModel.paymentIntent?.standard == PaymentIntent.Standard.BIP70) result.putExtra("payment", payment.toByteArray())
            fragment.activity?.setResult(Activity.RESULT_OK, result)
        }
    }

    /**
     * A remote request posts a Runner carrying the intent name and user agent; otherwise a
     * Bluetooth request posts a BluetoothRunner when the adapter exists and is enabled. Any other
     * case sends nothing and reports nothing. Both transports report through one
     * SendPaymentListener, and the work is posted to the fragment's handler, so this method
     * returns at once.
     */
    fun sendDirectPayment(payment: Protos.Payment) {
        val listener = SendPaymentListener(this, payment)
        val intent = fragment.viewModel.paymentIntent
        if (intent != null && intent.isRemoteRequest ) {
            val name = fragment.viewModel.paymentIntent?.name
            val request = ValueSelector.Request(
                fragment.handler,
                listener,
                name,
                fragment.viewModel.userAgent
            )
            fragment.handler.post(Runner(request, payment))
        } else fragment.viewModel.paymentIntent?.also {intent ->
                if( intent.isBluetoothRequest) {
                    val adapter: BluetoothAdapter? = fragment.bluetoothAdapter
                    if (adapter != null && adapter.isEnabled) {
                        val bluetooth = ValueSelector.Bluetooth(
                            fragment.handler,
                            listener,
                            fragment.bluetoothAdapter,
                            BluetoothUtil.find(fragment.viewModel.paymentIntent?.name)
                        )
                        fragment.handler.post(BluetoothRunner(bluetooth, payment))
                    }
                }
        }
    }
}
