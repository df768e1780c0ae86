// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// item_eth_tx_detail (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.item_eth_tx_detail

import android.widget.TextView
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.tvEthStatus: TextView get() = containerView!!.findViewById(R.id.tvEthStatus)
val LayoutContainer.tvEthTime: TextView get() = containerView!!.findViewById(R.id.tvEthTime)
val LayoutContainer.tvEthBlock: TextView get() = containerView!!.findViewById(R.id.tvEthBlock)
val LayoutContainer.tvEthConfirm: TextView get() = containerView!!.findViewById(R.id.tvEthConfirm)
val LayoutContainer.tvEthFrom: TextView get() = containerView!!.findViewById(R.id.tvEthFrom)
val LayoutContainer.tvEthTo: TextView get() = containerView!!.findViewById(R.id.tvEthTo)
val LayoutContainer.tvEthAmount: TextView get() = containerView!!.findViewById(R.id.tvEthAmount)
val LayoutContainer.tvEthNonce: TextView get() = containerView!!.findViewById(R.id.tvEthNonce)
val LayoutContainer.tvEthGasPrice: TextView get() = containerView!!.findViewById(R.id.tvEthGasPrice)
val LayoutContainer.tvEthGasLimit: TextView get() = containerView!!.findViewById(R.id.tvEthGasLimit)
val LayoutContainer.tvEthGasUsed: TextView get() = containerView!!.findViewById(R.id.tvEthGasUsed)
