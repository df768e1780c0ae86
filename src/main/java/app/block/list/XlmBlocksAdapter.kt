/*
 * Shows a paged list of BlockListItem rows of three kinds: block entries, native ads and hidden ad
 * placeholders. getContentViewType maps each item to a view type, onCreateViewHolder builds a
 * holder for that type, and bindContentViewHolder works out the type again from the item to fill
 * or hide the row. Row clicks go out through clickXLMBlock with the block's sequence, and network
 * state rows get retryCallback.
 */
package app.block.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.xlm.paging.BlockListItem
import app.ui.ViewContainer
import app.ui.ads.NativeAdViewHolder
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.NumberPagedListAdapter
import app.ui.ads.PlaceholderViewHolder
import app.util.inflateView
import app.util.setGone
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_xlm_block.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class XlmBlocksAdapter (

        private val retryCallback: () -> Unit,
        private val clickXLMBlock: (id: String?) -> Unit,
        private val clickAds: (id: String) -> Unit
) : NumberPagedListAdapter<BlockListItem, RecyclerView.ViewHolder>(ItemDiffCallback) {

    /**
     * DiffUtil matches blocks by sequence and ads by their ad value, and treats any two AdsItems
     * as the same row; content changes are found by plain equality.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<BlockListItem>() {
        override fun areItemsTheSame(oldItem: BlockListItem, newItem: BlockListItem): Boolean =
                when (oldItem) {
                    is BlockListItem.Items ->
                        newItem is BlockListItem.Items && oldItem.data?.sequence == newItem.data?.sequence
                    is BlockListItem.AdsItemView ->
                        newItem is BlockListItem.AdsItemView && oldItem.ad == newItem.ad
                    else -> newItem is BlockListItem.AdsItems
                }

        override fun areContentsTheSame(oldItem: BlockListItem, newItem: BlockListItem): Boolean = oldItem == newItem
    }

    /**
     * Uses itemView as the container, so synthetic lookups such as tvAge find the row's own views;
     * rows always span the full width.
     */
    class XlmBlockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            LayoutContainer, ViewContainer.FullWidthItem {

        override val containerView: View
            get() = itemView

        override fun isFullWidth(): Boolean = true
    }

    /**
     * Any item that is not one of the two ad kinds gets the block layout, so the bind step still
     * has to check the item's class.
     */
    override fun getContentViewType(position: Int): Int =
            when (getItem(position)) {
                is BlockListItem.AdsItemView -> R.layout.item_ads
                // view type of the hidden ads placeholder
                is BlockListItem.AdsItems -> 12323
                else -> R.layout.item_xlm_block
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                R.layout.item_network_state -> NetworkStateViewHolder.create(parent, retryCallback)
                R.layout.item_ads -> NativeAdViewHolder.create(parent)
                else -> XlmBlockViewHolder(parent.inflateView(R.layout.item_xlm_block))
            }

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type comes from the item, not from holder.itemViewType, so each branch checks both
        // the holder class and the item class before it uses them.
        when (getContentViewType(position)) {
            R.layout.item_xlm_block -> {
                val item = getItem(position)
                if (holder !is XlmBlockViewHolder || item !is BlockListItem.Items) return

                // Rows whose data is null are not bound at all.
                val itemData = item.data ?: return
                with(holder) {
                    // show age, closedAt is a UTC timestamp
                    val closedAt = itemData.closedAt
                    tvAge.setTime(
                            if (closedAt != null) {
                                // The quoted 'Z' is a literal, not a zone pattern, so the zone has
                                // to be set to UTC by hand or the time would be read in the device
                                // zone.
                                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                                format.timeZone = TimeZone.getTimeZone("UTC")
                                val date: Date? = format.parse(closedAt)
                                date?.time ?: 0L
                            } else {
                                // A missing closedAt passes 1000L, while a null parse result
                                // passes 0L.
                                1000L
                            }
                    )

                    tvSequence.text = itemData.sequence
                    // A null successful count sets null text on the view.
                    tvSuccess.text = itemData.successfulTransactionCount?.toString()
                    tvFailed.text = itemData.failedTransactionCount.toString()
                    tvOperations.text = itemData.operationCount.toString()

                    // listeners
                    holder.itemView.setOnClickListener {
                        // The listener is set on every bind and replaces the one from the row's
                        // previous item, so a recycled row reports its current sequence.
                        clickXLMBlock(itemData.sequence)
                    }
                }
            }
            R.layout.item_ads -> {
                val item = getItem(position)
                if (holder is NativeAdViewHolder && item is BlockListItem.AdsItemView) {
                    holder.showNativeView(item.ad)
                }
            }
            12323 -> {
                val item = getItem(position)
                // Also accepts XlmBlockViewHolder, because onCreateViewHolder builds one for this
                // view type.
                if ((holder is PlaceholderViewHolder || holder is XlmBlockViewHolder) && item is BlockListItem.AdsItems) {
                    holder.itemView.setGone()
                }
            }
        }
    }
}
