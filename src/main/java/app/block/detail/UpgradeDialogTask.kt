/*
 * Runs as a coroutine body that waits half a second and then shows a non-cancelable upgrade dialog
 * over the fragment held by the ProObserver. invoke starts show on the given completion without
 * intercepting the start, so show's delay suspends the launching coroutine itself. After the
 * delay, show reads the fragment, sets the view model's pendingAdLoad flag, inflates the message
 * layout, picks one of two message strings and builds the dialog with an upgrade button and a
 * cancel button.
 */
package app.block.detail

import android.content.DialogInterface
import android.widget.TextView
import com.blockchain.android.ui.block.detail.BlockDetailFragment.Companion.ProObserver
import com.blockchain.explorer.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import m1.e0.t

class UpgradeDialogTask(private val owner: ProObserver) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The form the observer launches: the coroutine's block, run as show(). */
    constructor(owner: ProObserver, completion: Continuation<Unit>?) : this(owner)

    /**
     * Returns the suspension marker while show is paused in delay, otherwise show's own result,
     * and the launcher receives either value unchanged.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::show.startCoroutineUninterceptedOrReturn(completion)

    /**
     * A single stateless listener shared by every dialog; cancel() also runs any cancel listener
     * before closing, unlike the positive button's dismiss().
     */
    object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, which: Int) {
            di.cancel()
        }
    }

    // Waits briefly, then offers the upgrade dialog unless the fragment is detached.
    suspend fun show() {
        delay(500L)
        with(owner._fragment) {
            // The check comes after the delay because the fragment can detach during it; returning
            // here leaves pendingAdLoad unchanged, and requireContext below would otherwise throw.
            if (context == null) return@with

            viewModel.pendingAdLoad = true
            val dialogView = layoutInflater.inflate(R.layout.dialog_in_app_messaging, null)
            val days = t.B0(this).toString()
            // The days text is used only when t.y0 gives false and t.B0 is not -1; for example,
            // t.B0 of 3 fills update_decs with "3", while -1 falls back to update_decs_try.
            val meessage = if (!t.y0(this) && t.B0(this) != -1) {
                getString(R.string.update_decs, days)
            } else {
                getString(R.string.update_decs_try)
            }
            dialogView.findViewById<TextView>(R.id.message_text_view)?.text = meessage

            // With setCancelable(false), back presses and outside taps cannot close the dialog, so
            // only the two buttons close it.
            MaterialAlertDialogBuilder(requireContext())
                .setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.upgrade_to_pro)) { di: DialogInterface, _: Int ->
                    t.L0(owner._fragment)
                    di.dismiss()
                }
                .setNegativeButton("Cancel", CancelClickListener)
                .show()
        }
    }
}
