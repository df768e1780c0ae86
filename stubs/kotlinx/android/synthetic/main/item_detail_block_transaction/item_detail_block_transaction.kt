// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// item_detail_block_transaction (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.item_detail_block_transaction

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.tvHashTransaction: TextView get() = containerView!!.findViewById(R.id.tvHashTransaction)
val LayoutContainer.tvDateTransaction: TextView get() = containerView!!.findViewById(R.id.tvDateTransaction)
val LayoutContainer.tvFeeTransaction: TextView get() = containerView!!.findViewById(R.id.tvFeeTransaction)
val LayoutContainer.chipBtc: Chip get() = containerView!!.findViewById(R.id.chipBtc)
val LayoutContainer.chipConfirm: Chip get() = containerView!!.findViewById(R.id.chipConfirm)
val LayoutContainer.groupFrom: RecyclerView get() = containerView!!.findViewById(R.id.groupFrom)
val LayoutContainer.groupTo: RecyclerView get() = containerView!!.findViewById(R.id.groupTo)
