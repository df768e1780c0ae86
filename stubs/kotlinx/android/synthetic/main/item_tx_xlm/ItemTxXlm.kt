// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// item_tx_xlm (no plugin works under Maven): a findViewById of the id of the same name in the
// holder's container view.
package kotlinx.android.synthetic.main.item_tx_xlm

import android.widget.TextView
import com.blockchain.android.ui.widget.ShortTimeView
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.tvAge: ShortTimeView get() = containerView!!.findViewById(R.id.tvAge)

val LayoutContainer.tvId: TextView get() = containerView!!.findViewById(R.id.tvId)

val LayoutContainer.tvFee: TextView get() = containerView!!.findViewById(R.id.tvFee)
