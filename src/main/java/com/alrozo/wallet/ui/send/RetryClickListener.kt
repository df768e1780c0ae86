/*
 * Retry button for a failed direct payment: it dismisses the dialog and resends the same Payment
 * through the callback that built it.
 */
package com.alrozo.wallet.ui.send

import android.content.DialogInterface

class RetryClickListener(
    private val listener: SendPaymentListener,
    messageResId: Int,
    private val messageArgs: Array<out Any>
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        listener.paymentCallback.sendDirectPayment(listener.payment)
    }
}
