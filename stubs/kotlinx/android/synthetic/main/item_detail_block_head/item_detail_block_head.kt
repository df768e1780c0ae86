// Stands in for the view properties that the Kotlin Android Extensions plugin generated for
// item_detail_block_head (no plugin works under Maven): a findViewById of the id of the same name.
package kotlinx.android.synthetic.main.item_detail_block_head

import android.widget.TextView
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer

/**
 * Every read of these properties runs a new findViewById on containerView, while the plugin's
 * synthetic properties on a LayoutContainer look views up once and keep them in a cache per
 * holder.
 */
val LayoutContainer.tvHash: TextView get() = containerView!!.findViewById(R.id.tvHash)
val LayoutContainer.tvConfirm: TextView get() = containerView!!.findViewById(R.id.tvConfirm)
val LayoutContainer.tvNumberTransactions: TextView get() = containerView!!.findViewById(R.id.tvNumberTransactions)
val LayoutContainer.tvDifficulty: TextView get() = containerView!!.findViewById(R.id.tvDifficulty)
val LayoutContainer.tvMerkle: TextView get() = containerView!!.findViewById(R.id.tvMerkle)
val LayoutContainer.tvVersion: TextView get() = containerView!!.findViewById(R.id.tvVersion)
val LayoutContainer.tvBits: TextView get() = containerView!!.findViewById(R.id.tvBits)
val LayoutContainer.tvWeight: TextView get() = containerView!!.findViewById(R.id.tvWeight)
val LayoutContainer.tvSize: TextView get() = containerView!!.findViewById(R.id.tvSize)
val LayoutContainer.tvNonce: TextView get() = containerView!!.findViewById(R.id.tvNonce)
val LayoutContainer.tvVolume: TextView get() = containerView!!.findViewById(R.id.tvVolume)
val LayoutContainer.tvVolumeCurrency: TextView get() = containerView!!.findViewById(R.id.tvVolumeCurrency)
val LayoutContainer.tvBlockReward: TextView get() = containerView!!.findViewById(R.id.tvBlockReward)
val LayoutContainer.tvBlockRewardCurrency: TextView get() = containerView!!.findViewById(R.id.tvBlockRewardCurrency)
val LayoutContainer.tvFee: TextView get() = containerView!!.findViewById(R.id.tvFee)
val LayoutContainer.tvFeeCurrency: TextView get() = containerView!!.findViewById(R.id.tvFeeCurrency)
val LayoutContainer.tvTime: TextView get() = containerView!!.findViewById(R.id.tvTime)
