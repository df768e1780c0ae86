/*
 * Binds a paged list of Bitcoin block rows and native ad rows into a RecyclerView on top of
 * NumberPagedListAdapter. Rows are told apart by their ListItem subtype: AdView items map to the
 * constant 12323 and everything else maps to item_block. onCreateViewHolder turns each view type
 * into a holder, and item_network_state gets a NetworkStateViewHolder wired to retryCallback.
 * BtcBlockDiffCallback decides which rows DiffUtil keeps without rebinding.
 */
package app.block.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.bitcoin.blocks.ListItem
import app.di.ViewIds
import app.ui.ViewContainer
import app.ui.ads.NativeAdViewHolder
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.NumberPagedListAdapter
import app.ui.ads.PlaceholderViewHolder
import app.util.inflateView
import app.util.setGone
import com.blockchain.android.ui.widget.ShortTimeView
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer

class BtcBlockAdapter(
    private val retryCallback: () -> Unit,
    private val clickBlock: (hash: String?) -> Unit,
    type: String,
    private val clickAds: (value: String) -> Unit,
) :
    NumberPagedListAdapter<ListItem, RecyclerView.ViewHolder>(
        BtcBlockDiffCallback
    ) {

    /**
     * The switch uses the view type rather than the item, so both the holder and the item are
     * type-checked again before use, and a mismatched pair is left unbound instead of throwing.
     */
    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_block -> {
                // The safe cast yields null for non-block items and for blocks without data, and
                // such rows stay unbound.
                val networkInfo = (getItem(position) as? ListItem.BlockItem)?.data
                if (holder is BtcBlockViewHolder && networkInfo != null) {
                    holder.containerView.findViewById<TextView>(ViewIds.tvHeight).text = networkInfo.height?.toString()
                    // Scales time by 1000 before passing it to ShortTimeView, so 1600000000
                    // becomes 1600000000000; a null time gives 1000L instead.
                    holder.containerView.findViewById<ShortTimeView>(ViewIds.tvMined).setTime(
                        networkInfo.time?.toLong()?.times(1000) ?: 1000L
                    )
                    holder.containerView.findViewById<TextView>(ViewIds.tvHash).text = networkInfo.hash
                    holder.containerView.findViewById<TextView>(ViewIds.tvSize).text =
                        "${numberFormat.format(networkInfo.size)} bytes"
                    // The listener is replaced on every bind, so a recycled holder reports the
                    // hash of the block it now shows, which may be null.
                    holder.itemView.setOnClickListener {
                        clickBlock(networkInfo.hash)
                    }
                }
            }
            R.layout.item_ads -> {
                if (holder is PlaceholderViewHolder && getItem(position) is ListItem.NullAds) {
                    holder.itemView.setGone()
                }
            }
            12323 -> {
                if (holder is NativeAdViewHolder && getItem(position) is ListItem.AdView) {
                    holder.showNativeView((getItem(position) as ListItem.AdView).view)
                }
            }
        }
    }


    /**
     * Any AdView item maps to 12323, and anything else, including a null item, maps to item_block;
     * onCreateViewHolder uses the same constant to choose NativeAdViewHolder.
     */
    override fun getContentViewType(position: Int): Int {
        val ad = getItem(position) as? ListItem.AdView
        return when {
            ad != null -> 12323
            else -> R.layout.item_block
        }
    }

    /**
     * Unmatched view types fall back to a block holder, so this method returns a holder for every
     * type it receives.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_network_state -> NetworkStateViewHolder.create(parent, retryCallback)
            R.layout.item_block -> BtcBlockViewHolder(parent.inflateView(R.layout.item_block))
            12323 -> NativeAdViewHolder.create(parent)
            else -> BtcBlockViewHolder(parent.inflateView(R.layout.item_block))
        }

    }

    /**
     * Exposes itemView as the LayoutContainer containerView that bindContentViewHolder searches
     * with findViewById.
     */
    class BtcBlockViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer, ViewContainer.FullWidthItem {
        override val containerView: View
            get() = itemView
    }

    /**
     * areItemsTheSame matches rows by equals, and DiffUtil consults areContentsTheSame only for
     * pairs that matched.
     */
    object BtcBlockDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(
            oldItem: ListItem,
            newItem: ListItem,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ListItem,
            newItem: ListItem,
        ): Boolean {
            // Blocks compare by height alone, so two items at height 700000 count as unchanged
            // even if their hash or size differ, and that row is not rebound.
            return if (oldItem is ListItem.BlockItem) {
                newItem is ListItem.BlockItem && (oldItem as? ListItem.BlockItem)?.data?.height == (newItem as? ListItem.BlockItem)?.data?.height
            } else if (oldItem is ListItem.AdView) {
                // An ad row only counts as unchanged while it has no view attached.
                newItem is ListItem.NullAd && (oldItem as? ListItem.AdView)?.view == null
            } else {
                // Any other old item counts as unchanged only when the new item is NullAds.
                newItem is ListItem.NullAds
            }
        }
    }
}
