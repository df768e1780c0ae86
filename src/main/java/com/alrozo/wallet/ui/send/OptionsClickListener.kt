/*
 * Dialog button handler that dismisses the insufficient-money dialog and then opens the send
 * fragment's options.
 */
package com.alrozo.wallet.ui.send

import android.content.DialogInterface

class OptionsClickListener(private val callback: PaymentCallback, message: StringBuilder) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        callback.fragment.showOptions()
    }
}
