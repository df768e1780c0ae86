package app.ads

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/**
 * Makes the dialog that covers the screen while an ad request runs: a spinner that the user
 * cannot cancel. It is not shown yet: the caller shows it when a request starts and dismisses it
 * when the result is in.
 */
fun Context.showLoading(): AlertDialog =
    AlertDialog.Builder(this)
        .setView(ProgressBar(this))
        .setCancelable(false)
        .create()
