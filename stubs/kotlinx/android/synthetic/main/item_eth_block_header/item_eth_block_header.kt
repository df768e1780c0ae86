// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// item_eth_block_header (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.item_eth_block_header

import android.widget.ImageView
import android.widget.TextView
import com.blockchain.android.ui.widget.ShortTimeView
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer

/**
 * Nothing is cached in this stub: each property read searches containerView again. The plugin's
 * generated access on a LayoutContainer goes through a cache kept by the holder, so repeated reads
 * during binding find each view only once.
 */
val LayoutContainer.tvEthTopHash: TextView get() = containerView!!.findViewById(R.id.tvEthTopHash)
val LayoutContainer.tvEthConfirm: TextView get() = containerView!!.findViewById(R.id.tvEthConfirm)
val LayoutContainer.tvEthTime: ShortTimeView get() = containerView!!.findViewById(R.id.tvEthTime)
val LayoutContainer.tvEthHeightTop: TextView get() = containerView!!.findViewById(R.id.tvEthHeightTop)
val LayoutContainer.tvEthMiner: TextView get() = containerView!!.findViewById(R.id.tvEthMiner)
val LayoutContainer.tvEthTxTop: TextView get() = containerView!!.findViewById(R.id.tvEthTxTop)
val LayoutContainer.tvEthInternal: TextView get() = containerView!!.findViewById(R.id.tvEthInternal)
val LayoutContainer.tvEthDifficulty: TextView get() = containerView!!.findViewById(R.id.tvEthDifficulty)
val LayoutContainer.tvEthTotalDifficulty: TextView get() = containerView!!.findViewById(R.id.tvEthTotalDifficulty)
val LayoutContainer.tvEthSize: TextView get() = containerView!!.findViewById(R.id.tvEthSize)
val LayoutContainer.tvEthNonce: TextView get() = containerView!!.findViewById(R.id.tvEthNonce)
val LayoutContainer.tvEthSha: TextView get() = containerView!!.findViewById(R.id.tvEthSha)
val LayoutContainer.tvEthUncles: TextView get() = containerView!!.findViewById(R.id.tvEthUncles)
val LayoutContainer.tvEthGasLimit: TextView get() = containerView!!.findViewById(R.id.tvEthGasLimit)
val LayoutContainer.tvGasUsed: TextView get() = containerView!!.findViewById(R.id.tvGasUsed)
val LayoutContainer.tvEthBlockReward: TextView get() = containerView!!.findViewById(R.id.tvEthBlockReward)
val LayoutContainer.tvEthStatic: TextView get() = containerView!!.findViewById(R.id.tvEthStatic)
val LayoutContainer.tvEthFee: TextView get() = containerView!!.findViewById(R.id.tvEthFee)
val LayoutContainer.tvEthTotal: TextView get() = containerView!!.findViewById(R.id.tvEthTotal)
val LayoutContainer.imgCopy: ImageView get() = containerView!!.findViewById(R.id.imgCopy)
