// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// item_detail_block_top (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.item_detail_block_top

import android.widget.ImageView
import android.widget.TextView
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.tvPreBlock: TextView get() = containerView!!.findViewById(R.id.tvPreBlock)
val LayoutContainer.tvBlockH: TextView get() = containerView!!.findViewById(R.id.tvBlockH)
val LayoutContainer.txMining: TextView get() = containerView!!.findViewById(R.id.txMining)
val LayoutContainer.imageView5: ImageView get() = containerView!!.findViewById(R.id.imageView5)
