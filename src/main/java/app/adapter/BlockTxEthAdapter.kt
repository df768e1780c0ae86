/*
 * Binds a mixed list of ad views, ETH transactions, a block header and Int title resources into
 * rows. getContentViewType maps each item's class to a layout id, and onCreateViewHolder takes
 * that id as the view type to build the matching holder. Any other view type gets a network-state
 * row that calls retryCallback. bindContentViewHolder fills a row only when the holder class and
 * the item class agree. Wei amounts are shown in ETH through ether.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.block.detail.adapter.ExplorerAdapter
import app.dashboard.adapters.TitleAdapter
import app.data.livedata.DataSource
import app.ui.ads.NativeAdViewHolder
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.NumberPagedListAdapter
import app.util.DateFormatter
import app.util.inflateView
import app.util.setGone
import com.blockchain.android.model.blockchain.eth.Header
import com.blockchain.android.model.blockchain.eth.TransactionsItem
import com.blockchain.explorer.R
import kotlinx.android.synthetic.main.item_detail_block_tx.*
import kotlinx.android.synthetic.main.item_eth_block_header.*
import kotlinx.android.synthetic.main.item_title.view.*
import java.math.MathContext

/**
 * The result of an ETH hash search: the found transaction, or the found block's header and its
 * transactions, led by the ad row when one is loaded. The searched hash is selectedAddress; taps
 * on addresses go out through clickAddress and taps on transaction hashes through clickTx.
 */
class BlockTxEthAdapter(
    val retryCallback: () -> Unit,
    var selectedAddress: String?,
    val clickAddress: (String?) -> Unit,
    val clickTx: (String?) -> Unit
) : NumberPagedListAdapter<Any, RecyclerView.ViewHolder>(ExplorerAdapter.ItemDiffCallback) {

    /**
     * Wei per ether, 10^18, the divisor ether uses.
     */
    private val unitEth = 1000000000000000000.0

    /**
     * Parses wei as a Double, divides by 10^18 and prints the result without an exponent, followed
     * by " ETH". For example, "1500000000000000000" gives "1.5 ETH". A null input gives null, and
     * a non-numeric string throws NumberFormatException.
     */
    private fun ether(wei: String?): String? =
        wei?.toDouble()?.div(unitEth)?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.plus(" ETH")

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = getItem(i)
        when {
            holder is NativeAdViewHolder && item is DataSource.AdsItemView -> holder.showNativeView(item.view)
            holder is ExplorerAdapter.BlockTxViewHolder && item is TransactionsItem -> holder.apply {
                tvHashTransaction.text = item.hash
                tvHashTransaction.setOnClickListener { clickTx(item.hash) }
                // lastUpdated is taken as seconds and multiplied by 1000 for milliseconds; a
                // missing value leaves the date empty.
                tvDateTransaction.text = item.lastUpdated?.toLong()?.let { DateFormatter.format(it * 1000) }
                // The fee is gasPrice times gasUsed in wei, with a missing gasUsed counted as
                // zero. For example, 20000000000 times 21000 gives 420000000000000 wei, shown as
                // "0.00042 ETH". A missing gasPrice leaves the fee empty.
                tvFeeTransaction.text = ether(
                    item.gasPrice?.toBigDecimal()?.times(item.gasUsed?.toBigDecimal() ?: java.math.BigDecimal.ZERO)?.toPlainString()
                )
                chipBtc.text = ether(item.value)
                chipConfirm.text = containerView.context.getString(R.string.count_confirm, item.confirm)
                // Holders are recycled, so the address rows from an earlier bind are cleared
                // first; otherwise addresses would pile up.
                groupFrom.removeAllViews()
                groupTo.removeAllViews()
                // Adds one address row to each group, for from and to. Each row is inflated
                // unattached and then added by hand, its balance view is hidden, and a tap sends
                // that address to clickAddress.
                listOf(groupFrom to item.from, groupTo to item.to).forEach { (group, address) ->
                    LayoutInflater.from(containerView.context).inflate(R.layout.item_address, group, false).apply {
                        findViewById<TextView>(R.id.tvAddress).text = address
                        findViewById<TextView>(R.id.tvBtc).setGone()
                        setOnClickListener { clickAddress(address) }
                        group.addView(this)
                    }
                }
            }
            holder is ExplorerAdapter.BlockHeaderViewHolder && item is Header -> holder.apply {
                tvEthTopHash.text = item.hash
                tvEthHeightTop.text = item.number
                tvEthMiner.text = item.miner
                tvEthMiner.setOnClickListener { clickAddress(item.miner) }
                tvEthTxTop.text = item.transactionCount?.toString()
                tvEthConfirm.text = item.confirm.toString()
            }
            // An Int item is a string resource id, shown as a title.
            holder is TitleAdapter.TitleViewHolder && item is Int ->
                holder.containerView!!.tvTitle.text = holder.itemView.context.getString(item)
        }
    }

    /**
     * The view type is the layout id chosen by getContentViewType, so each branch builds the
     * holder for its own layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder = when (i) {
        R.layout.item_ads -> NativeAdViewHolder.create(parent)
        R.layout.item_title -> TitleAdapter.TitleViewHolder(parent.inflateView(R.layout.item_title))
        R.layout.item_detail_block_tx -> ExplorerAdapter.BlockTxViewHolder(parent.inflateView(R.layout.item_detail_block_tx))
        R.layout.item_eth_block_header -> ExplorerAdapter.BlockHeaderViewHolder(parent.inflateView(R.layout.item_eth_block_header))
        else -> NetworkStateViewHolder(parent.inflateView(R.layout.item_network_state), retryCallback)
    }

    /**
     * Any item that is not a header, transaction or ad, such as a title Int, gets the title
     * layout.
     */
    override fun getContentViewType(position: Int): Int = when (getItem(position)) {
        is Header -> R.layout.item_eth_block_header
        is TransactionsItem -> R.layout.item_detail_block_tx
        is DataSource.AdsItemView -> R.layout.item_ads
        else -> R.layout.item_title
    }
}
