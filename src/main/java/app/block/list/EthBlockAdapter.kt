/*
 * Binds a paged list of Ethereum block rows and ad rows into a RecyclerView on top of
 * NumberPagedListAdapter. getContentViewType maps AdsItemView to item_ads, AdsItems to 12323 and
 * every other item to item_eth_block. onCreateViewHolder builds a holder for each type and falls
 * back to a block holder for unmatched types. bindContentViewHolder fills whichever holder arrives
 * after checking both the holder's class and the item's class. Clicks report the block hash
 * through clickEthBlock, and EthBlockDiffCallback tells DiffUtil which rows are unchanged.
 */
package app.block.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.eth.blocks.paging.ListItem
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

class EthBlockAdapter(
    private val retryCallback: () -> Unit,
    private val clickEthBlock: (hash: String) -> Unit,
    private val clickAds: (value: String) -> Unit,
) :
    NumberPagedListAdapter<ListItem, RecyclerView.ViewHolder>(
        EthBlockDiffCallback
    ) {

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_eth_block -> {
                // getContentViewType sends only non-ad items here, and the unchecked cast relies
                // on each of them being a BlockItem; a null data value still skips binding.
                val ethBlock = (getItem(position) as ListItem.BlockItem).data
                if (holder is EthBlockViewHolder && ethBlock != null) {
                    holder.containerView.findViewById<TextView>(ViewIds.tvNumber).text = ethBlock.number
                    holder.containerView.findViewById<TextView>(ViewIds.tvHash).text = ethBlock.hash
                    // The timestamp is converted to Long and scaled by 1000, so 1600000000 becomes
                    // 1600000000000, and a null timestamp falls back to 1000L.
                    holder.containerView.findViewById<ShortTimeView>(ViewIds.tvMined).setTime(
                        ethBlock.timestamp?.toLong()?.times(1000) ?: 1000L
                    )
                    holder.containerView.findViewById<TextView>(ViewIds.tvMiner).text = ethBlock.miner
                    // The transaction count goes through the base adapter's numberFormat, as the
                    // size does below.
                    holder.containerView.findViewById<TextView>(
                        ViewIds.tvTransactions
                    ).text = numberFormat.format(ethBlock.transactionCount)
                    // size is converted to Long before numberFormat formats it, and the text gets
                    // a bytes suffix.
                    holder.containerView.findViewById<TextView>(
                        ViewIds.tvSize
                    ).text = "${numberFormat.format(ethBlock.size?.toLong())} bytes"
                    // A block without a hash ignores the click, because clickEthBlock takes a
                    // non-null String.
                    holder.itemView.setOnClickListener {
                        ethBlock.hash?.let { hash -> clickEthBlock(hash) }
                    }
                }
            }
            // AdsItemView rows are created as NativeAdViewHolder, which receives the item's view
            // through showNativeView.
            R.layout.item_ads -> {
                if (holder is NativeAdViewHolder && getItem(position) is ListItem.AdsItemView) {
                    holder.showNativeView((getItem(position) as ListItem.AdsItemView).view)
                }
            }
            12323 -> {
                if (holder is PlaceholderViewHolder && getItem(position) is ListItem.AdsItems) {
                    holder.itemView.setGone()
                }
            }
        }
    }

    /**
     * AdsItemView is checked before AdsItems, and a null item falls through to item_eth_block.
     */
    override fun getContentViewType(position: Int): Int {
        val ad = getItem(position)
        return when {
            ad is ListItem.AdsItemView -> R.layout.item_ads
            ad is ListItem.AdsItems -> 12323
            else -> R.layout.item_eth_block
        }
    }


    /**
     * item_network_state gets a NetworkStateViewHolder wired to retryCallback, and every type not
     * listed gets a block holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_network_state -> NetworkStateViewHolder.create(parent, retryCallback)
            R.layout.item_eth_block -> EthBlockViewHolder(parent.inflateView(R.layout.item_eth_block))
            R.layout.item_ads -> NativeAdViewHolder.create(parent)
            else -> EthBlockViewHolder(parent.inflateView(R.layout.item_eth_block))
        }

    }

    /**
     * Exposes itemView as containerView, so the findViewById calls in bindContentViewHolder search
     * the row's own layout.
     */
    class EthBlockViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer, ViewContainer.FullWidthItem {
        override val containerView: View
            get() = itemView
    }

    /**
     * Rows are matched by equals, and DiffUtil runs the contents check only on matched pairs.
     */
    object EthBlockDiffCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(
            oldItem: ListItem,
            newItem: ListItem,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ListItem,
            newItem: ListItem,
        ): Boolean {
            return if (oldItem is ListItem.BlockItem) {
                // Blocks compare by number alone, so a replacement BlockItem with the same number
                // but a different hash or size is not rebound.
                newItem is ListItem.BlockItem && (oldItem as? ListItem.BlockItem)?.data?.number == (newItem as? ListItem.BlockItem)?.data?.number
            } else if (oldItem is ListItem.AdsItemView) {
                // Ad rows stay unchanged only while both items hold an equal view, which for a
                // View without its own equals means the same object.
                newItem is ListItem.AdsItemView && (oldItem as? ListItem.AdsItemView)?.view == (newItem as? ListItem.AdsItemView)?.view
            } else {
                // Any other old item matches only a new AdsItems item.
                newItem is ListItem.AdsItems
            }
        }
    }

}
