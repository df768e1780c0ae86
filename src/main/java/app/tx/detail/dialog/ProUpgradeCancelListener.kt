/*
 * A dialog button listener that cancels the dialog it is attached to.
 */
package app.tx.detail.dialog

import android.content.DialogInterface

object ProUpgradeCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.cancel()
    }
}
