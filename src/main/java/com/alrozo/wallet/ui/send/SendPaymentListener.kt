/*
 * Receives the outcome of one direct delivery of a Payment and updates the send screen. A failure
 * shows a non-cancellable dialog whose Retry button resends the same Payment through
 * RetryClickListener. A result records the payee's acknowledgement and refreshes the UI.
 */
package com.alrozo.wallet.ui.send

import com.blockchain.explorer.R
import app.wallet.core.payment.ValueSelector
import app.di.application.PaymentState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.bitcoin.protocols.payments.Protos

class SendPaymentListener(val paymentCallback: PaymentCallback, val payment: Protos.Payment) : ValueSelector.Listener {
    /**
     * The message is the intent name, then the transport's formatted error, then a generic hint;
     * with no intent or name, toString yields the text null.
     */
    override fun onFail(messageResId: Int, vararg messageArgs: Any) {
        MaterialAlertDialogBuilder(
            paymentCallback.fragment.requireContext(),
            R.style.ThemeOverlay_Theme_MaterialAlertDialog
        )
            .setTitle(R.string.send_coins_fragment_direct_payment_failed_title)
            .setMessage(
                paymentCallback.fragment.viewModel.paymentIntent?.name.toString() + "\n" + paymentCallback.fragment.resources.getString(messageResId, *messageArgs) + "\n\n" + paymentCallback.fragment.getString(
                    R.string.send_coins_fragment_direct_payment_failed_msg
                )
            )
            .setNegativeButton(R.string.button_dismiss, null)
            .setPositiveButton(R.string.button_retry, RetryClickListener(this, messageResId, messageArgs))
            .setCancelable(false)
            .show()
    }

    /**
     * The ack is stored even when it is false; state moves to SENT only from SENDING, so a result
     * arriving in any other state leaves the state alone, but the UI is refreshed either way.
     */
    override fun onResult(ack: Boolean) {
        paymentCallback.fragment.viewModel.directPaymentSent = ack
        if (paymentCallback.fragment.viewModel.state == PaymentState.SENDING) paymentCallback.fragment.setState(PaymentState.SENT)
        paymentCallback.fragment.updateUi()
    }
}
