// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// item_xlm_block (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.item_xlm_block

import android.widget.TextView
import com.blockchain.android.ui.widget.ShortTimeView
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.tvAge: ShortTimeView get() = containerView!!.findViewById(R.id.tvAge)
val LayoutContainer.tvSequence: TextView get() = containerView!!.findViewById(R.id.tvSequence)
val LayoutContainer.tvSuccess: TextView get() = containerView!!.findViewById(R.id.tvSuccess)
val LayoutContainer.tvFailed: TextView get() = containerView!!.findViewById(R.id.tvFailed)
val LayoutContainer.tvOperations: TextView get() = containerView!!.findViewById(R.id.tvOperations)
