/*
 * Shows a paged list of Ethereum transactions mixed with native ad rows and hidden placeholder
 * rows, where each element is a DataSource variant. getContentViewType maps the element's kind to
 * a view type, and onCreateViewHolder builds a holder for that type. bindContentViewHolder then
 * fills the holder, checking both the view type and the element's kind. Transaction rows show the
 * hash, time, ETH amount and USD amount, and a tap passes the hash to clickEthTx.
 * EthTxDiffCallback decides which rows the paged list rebinds when new data arrives.
 */
package app.diff

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.data.livedata.DataSource
import app.data.livedata.DataSource.AdsItemView
import app.data.livedata.DataSource.AdsItems
import app.data.livedata.DataSource.Items
import app.ui.ads.NativeAdViewHolder
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.NumberPagedListAdapter
import app.ui.ads.PlaceholderViewHolder
import app.ui.ViewContainer.FullWidthItem
import app.util.inflateView
import app.util.setGone
import com.blockchain.android.model.blockchain.eth.TransactionsItem
import com.blockchain.android.ui.widget.ShortTimeView
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer
import java.math.BigDecimal
import java.math.MathContext
import java.text.NumberFormat
import java.util.Locale

/**
 * retryCallback is only handed to network-state holders, and clickEthTx receives a transaction
 * hash and is not called when the hash is null.
 */
class EthTxListAdapter(
        val retryCallback: () -> Unit,
        val clickEthTx: (String) -> Unit
) : NumberPagedListAdapter<DataSource<TransactionsItem>, RecyclerView.ViewHolder>(EthTxListAdapter.EthTxDiffCallback) {

    /**
     * Items count as the same row only when the whole DataSource elements are equal.
     */
    object EthTxDiffCallback : DiffUtil.ItemCallback<DataSource<TransactionsItem>>() {
        override fun areItemsTheSame(oldItem: DataSource<TransactionsItem>, newItem: DataSource<TransactionsItem>): Boolean {
            return oldItem == newItem
        }

        /**
         * Items are compared by kind. Two Items match when firstSeen is equal, so other changes to
         * a transaction do not rebind its row. Two ad views, or two placeholder entries, match on
         * their wrapped value. A pair of different kinds always reports changed contents.
         */
        override fun areContentsTheSame(oldItem: DataSource<TransactionsItem>, newItem: DataSource<TransactionsItem>): Boolean {
            return if (oldItem is Items) {
                if (newItem is Items) {
                    oldItem.value.firstSeen == newItem.value.firstSeen
                } else {
                    false
                }
            } else if (oldItem is AdsItemView) {
                if (newItem is AdsItemView) {
                    oldItem.value == newItem.value
                } else {
                    false
                }
            } else {
                if (newItem is AdsItems) {
                    (oldItem as AdsItems).value == newItem.value
                } else {
                    false
                }
            }
        }
    }

    /**
     * Holder for transaction rows, and also for placeholder rows; it exposes itemView as the
     * LayoutContainer view and always asks for full width.
     */
    class EthTxViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView), LayoutContainer, FullWidthItem {
        override val containerView: View
            get() = itemView

        override fun isFullWidth(): Boolean = true
    }

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_ads -> {
                // Binds only when the holder and the element agree on the ad kind, and leaves a
                // mismatched pair untouched.
                if (holder is NativeAdViewHolder && getItem(position) is AdsItemView) {
                    val adView = (getItem(position) as AdsItemView).value
                    holder.showNativeView(adView)
                }
            }

            R.layout.item_eth_tx -> {
                if (getItem(position) is Items) {
                    // The destructuring takes the wrapped TransactionsItem, which is the first
                    // component of Items.
                    val (value) = getItem(position) as Items<TransactionsItem>
                    if (holder is EthTxViewHolder) {
                        holder.itemView.findViewById<TextView>(ViewIds.tvHash).text = value.hash
                        // lastUpdated is in seconds while ShortTimeView is given milliseconds, so
                        // 1500 becomes 1500000. A null lastUpdated passes 1000.
                        holder.itemView.findViewById<ShortTimeView>(ViewIds.tvTime).setTime((if (value.lastUpdated != null) value.lastUpdated!!.toLong() * 1000 else 1000))
                        // wei to ETH
                        val ethAmt = value.value?.let { it.toDouble() / 1E18 }
                        // DECIMAL32 keeps seven significant digits and toPlainString avoids
                        // exponent form. For example, 1234567890123456789 wei becomes
                        // 1.2345678901234568 as a double and is shown as "1.234568 ETH". A null
                        // value leaves the text null.
                        holder.itemView.findViewById<TextView>(ViewIds.tvAmountEth)
                            .text = ethAmt?.let { BigDecimal(it.toString(), MathContext.DECIMAL32).toPlainString() + " ETH" }
                        // A new formatter is built on every bind: US dollars with exactly two
                        // decimals.
                        val formatUSD = createUsdFormat()

                        // The USD figure is the ETH amount times value.amount, so 1.5 ETH with an
                        // amount of 2000 shows $3,000.00.
                        holder.itemView.findViewById<TextView>(ViewIds.tvAmountUSD)
                            .text = formatUSD.format(ethAmt?.let {
                                value.amount * it
                            })
                        holder.itemView.setOnClickListener { value.hash?.let { it -> clickEthTx(it) } }
                    }
                }
            }

            // view type of the ad placeholder slot
            12323 -> {
                // Placeholder rows are created as EthTxViewHolder by the fallback branch of
                // onCreateViewHolder and are only hidden here.
                if (getItem(position) is AdsItems) {
                    holder.itemView.setGone()
                }
            }
        }
    }

    /**
     * Anything that is not an ad view or a placeholder, Items included, uses the transaction
     * layout. The placeholder constant must match the one matched in bindContentViewHolder.
     */
    override fun getContentViewType(position: Int): Int {
        return when (getItem(position)) {
            is AdsItemView -> R.layout.item_ads
            is AdsItems -> 12323
            else -> {
                R.layout.item_eth_tx
            }
        }
    }

    fun createUsdFormat(): NumberFormat {
        return NumberFormat.getCurrencyInstance(Locale.US).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }
    }

    /**
     * Any view type not listed, the placeholder constant included, inflates item_eth_tx into an
     * EthTxViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_ads -> NativeAdViewHolder.create(parent)
            R.layout.item_network_state -> NetworkStateViewHolder.create(parent, retryCallback)
            else -> EthTxViewHolder(parent.inflateView(R.layout.item_eth_tx))
        }
    }
}
