/*
 * Waits briefly, then shows a non-cancelable upgrade dialog over a TransactionDetailFragment and
 * marks the banner as shown in its view model. The message depends on purchase state and the
 * restricted count. The positive button starts the purchase flow, and the negative button cancels
 * through ProUpgradeCancelListener.
 */
package app.tx.detail.dialog

import android.widget.TextView
import com.blockchain.android.ui.tx.detail.TransactionDetailFragment
import com.blockchain.explorer.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.purchase.checkPurchased
import common.purchase.getRestrictedCount
import common.purchase.launchPurchaseFlow
import kotlinx.coroutines.delay

suspend fun ProUpgradeDialogCoroutine(fragment: TransactionDetailFragment) {
    delay(500)
    // The fragment may detach during the delay, and requireContext below would throw on a detached
    // fragment, so the function returns early.
    if (fragment.context == null) return
    fragment.viewModel.bannerShown = true

    val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_in_app_messaging, null)

    val dynamicValue = fragment.getRestrictedCount().toString()
    // When the user has already purchased, or the count is -1, a fixed text is used; otherwise the
    // count is inserted into update_decs.
    val message = if (fragment.checkPurchased() || fragment.getRestrictedCount() == -1) {
        fragment.getString(R.string.update_decs_try)
    } else {
        fragment.getString(R.string.update_decs, dynamicValue)
    }

    dialogView.findViewById<TextView>(R.id.message_text_view)?.text = message

    MaterialAlertDialogBuilder(fragment.requireContext())
            .setView(dialogView)
            .setCancelable(false)
            .setPositiveButton(fragment.getString(R.string.upgrade_to_pro)) { dialog, _ ->
                fragment.launchPurchaseFlow()
                // The dialog cannot be dismissed by tapping outside it, so the buttons are the
                // only way to close it.
                dialog.dismiss()
            }
            .setNegativeButton("Cancel", ProUpgradeCancelListener)
            .show()
}
