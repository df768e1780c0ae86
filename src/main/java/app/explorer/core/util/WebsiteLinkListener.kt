package app.explorer.core.util

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Opens the link in the browser when the view is tapped.
 */
class WebsiteLinkListener(private val url: String) : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
