// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// item_title (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.item_title

import android.widget.TextView
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.tvTitle: TextView get() = containerView!!.findViewById(R.id.tvTitle)
