package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens this link in the browser.
 */
fun String.openWebView(context: Context) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
