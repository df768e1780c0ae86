/*
 * Turns a paged list of mixed items into an Ethereum block detail list: a block-position summary,
 * a block header, transactions, native ads and section titles. getContentViewType picks a layout
 * id from the item's class and uses it as the view type, onCreateViewHolder builds the holder for
 * that id, and bindContentViewHolder fills a row only when both the holder class and the item
 * class match. Ether amounts arrive in wei and are divided by unitEth before display. Taps on
 * addresses and hashes reach the clickAddress and clickTx callbacks, directly or through
 * TransactionClickListener, while HeaderClickListener copies text.
 */
package app.block.detail.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.data.livedata.DataSource
import app.dashboard.adapters.TitleAdapter
import com.blockchain.android.ui.decoration.HeaderDecoration
import app.ui.ads.NativeAdViewHolder
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.NumberPagedListAdapter
import app.ui.ads.PlaceholderViewHolder
import app.util.DateFormatter
import app.util.inflateView
import app.util.setGone
import com.blockchain.android.model.blockchain.eth.Header
import com.blockchain.android.model.blockchain.eth.MainEthResponse
import com.blockchain.android.model.blockchain.eth.TransactionsItem
import com.blockchain.explorer.R
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdsManager
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_detail_block_top.*
import kotlinx.android.synthetic.main.item_detail_block_tx.*
import kotlinx.android.synthetic.main.item_eth_block_header.*
import kotlinx.android.synthetic.main.item_title.view.*
import java.math.MathContext

// wei per ether
private const val unitEth = 1000000000000000000L

/**
 * retryCallback goes to the network-state row built for any view type without its own holder;
 * clickAddress receives a sender, recipient or miner address and clickTx a transaction hash, and
 * either may get null.
 */
class ExplorerAdapter(
    val retryCallback: () -> Unit,
    activity: Activity,
    showAds: Boolean,
    val clickAddress: (String?) -> Unit,
    val clickTx: (String?) -> Unit
) : NumberPagedListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback) {

    /**
     * Identity keys: a header's number, a transaction's hash, or an ad's view. Any other item
     * matches any Int item, since titles are stored as string resource ids.
     */
    object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (oldItem) {
            is Header -> newItem is Header && newItem.number == oldItem.number
            is TransactionsItem -> newItem is TransactionsItem && newItem.hash == oldItem.hash
            is DataSource.AdsItemView -> newItem is DataSource.AdsItemView && newItem.view == oldItem.view
            else -> newItem is Int
        }

        /**
         * Compares the same keys as areItemsTheSame, so a row whose key is unchanged counts as
         * unchanged even if its other fields differ.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (oldItem) {
            is Header -> newItem is Header && newItem.number == oldItem.number
            is TransactionsItem -> newItem is TransactionsItem && newItem.hash == oldItem.hash
            is DataSource.AdsItemView -> newItem is DataSource.AdsItemView && newItem.view == oldItem.view
            else -> newItem is Int
        }
    }

    /**
     * Each branch re-checks the holder and item classes before casting, so a row whose holder does
     * not match its item is left unbound rather than throwing.
     */
    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (getItemViewType(i)) {
            R.layout.item_ads -> if (holder is NativeAdViewHolder && getItem(i) is DataSource.AdsItemView) {
                holder.showNativeView((getItem(i) as DataSource.AdsItemView).view)
            }
            // The placeholder row holds the ads manager itself, and each bind asks it for the next
            // ad; with no ad, or an invalidated one, the ad view is hidden.
            12323 -> if (holder is PlaceholderViewHolder && getItem(i) is NativeAdsManager) {
                val manager: NativeAdsManager = (getItem(i) as NativeAdsManager)
                val ad: NativeAdBase? = manager.nextNativeAd()
                x1.a.a.d_5.a("Ads ${manager.uniqueNativeAdCount}")
                if (ad != null && !ad.isAdInvalidated) {
                    holder.adView().setNativeAd(ad)
                } else {
                    holder.adView().setGone()
                }
            }

            R.layout.item_detail_block_top -> if (holder is BlockDetailAdapter.BlockTopViewHolder && getItem(
                    i
                ) is MainEthResponse
            ) {
                val ethResponse = getItem(i) as MainEthResponse
                holder.apply {
                    // Neighbour block numbers come from currentHeight parsed as Int: for "100" the
                    // previous cell shows "99" and, unless this block is the current one, the next
                    // cell shows "101". A non-numeric currentHeight throws NumberFormatException.
                    tvPreBlock.text =
                        ethResponse.currentHeight?.toInt()?.minus(1)?.toString()
                    tvBlockH.text = ethResponse.currentHeight
                    // When height equals currentHeight as an Int, this is the newest block, so the
                    // next cell reads as mining; a null height makes the comparison null, which is
                    // not true, so the else branch runs.
                    if (ethResponse.height?.equals(ethResponse.currentHeight?.toInt()) ?: null == true) {
                        txMining.text =
                            itemView.context.getString(R.string.mining)
                    } else {
                        txMining.text =
                            ethResponse.currentHeight?.toInt()?.plus(1)?.toString()
                    }

                    // The same test picks the mining or the selected icon.
                    if (ethResponse.height?.equals(ethResponse.currentHeight?.toInt()) ?: null == true) {
                        imageView5.setImageResource(R.drawable.ic_block_mining)
                    } else {
                        imageView5.setImageResource(R.drawable.ic_block_selected)
                    }

                }
            }

            R.layout.item_detail_block_tx -> if (holder is BlockTxViewHolder && getItem(i) is TransactionsItem) {
                val item = getItem(i) as TransactionsItem
                holder.apply {
                    tvHashTransaction.text = item.hash
                    // lastUpdated is taken as seconds and scaled to milliseconds for
                    // DateFormatter; a null value leaves the text null.
                    tvDateTransaction.text =
                        item.lastUpdated?.toLong()
                            ?.let { timeStamp ->
                                DateFormatter.format(
                                    timeStamp * 1000
                                )
                            }
                    // The fee is gasPrice times gasUsed in wei, divided by unitEth: 20000000000
                    // times 21000 is 4.2E14 wei, 4.2E-4 after division, and toPlainString drops
                    // the exponent to give "0.00042 ETH". A null gasUsed counts as 0; a null
                    // gasPrice leaves the text null.
                    val fee =
                        item.gasPrice?.toDouble()?.times(item.gasUsed?.toDouble() ?: 0.0)
                            ?.div(unitEth)
                    tvFeeTransaction.text = fee?.toBigDecimal(MathContext.UNLIMITED)
                        ?.toPlainString()?.plus(" ETH")
                    val value = item.value?.toDouble()?.div(unitEth)
                    // Rows are recycled, so both address groups are emptied before a fresh address
                    // view is added; otherwise addresses from earlier binds would pile up.
                    groupFrom?.removeAllViews()
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 15, 0, 0)
                    }
                    // Each address row hides its coin-amount field and reports its address through
                    // TransactionClickListener, type 0 for the sender and 1 for the recipient.
                    LayoutInflater.from(containerView.context)
                        .inflate(R.layout.item_address, groupFrom, false)
                        .apply {
                            val address = findViewById<TextView>(R.id.tvAddress)
                            val btc = findViewById<TextView>(R.id.tvBtc)
                            address.text = item.from
                            btc.setGone()
                            groupFrom.addView(this)
                            setOnClickListener(
                                TransactionClickListener(0, i, item, this@ExplorerAdapter)
                            )
                        }

                    groupTo.removeAllViews()
                    LayoutInflater.from(containerView.context)
                        .inflate(R.layout.item_address, groupFrom, false)
                        .apply {
                            val address = findViewById<TextView>(R.id.tvAddress)
                            val btc = findViewById<TextView>(R.id.tvBtc)
                            address.text = item.to
                            btc.setGone()
                            groupTo.addView(this)
                            setOnClickListener(
                                TransactionClickListener(1, i, item, this@ExplorerAdapter)
                            )
                        }

                    // The value chip uses the same wei-to-ether conversion: a value of
                    // 1500000000000000000 shows "1.5 ETH".
                    chipBtc.text = value?.toBigDecimal(MathContext.UNLIMITED)
                        ?.toPlainString()?.plus(" ETH")
                    chipConfirm.text = containerView.context?.getString(
                        R.string.count_confirm,
                        item.confirm
                    )
                    // Tapping the hash reports it to clickTx through type 2.
                    tvHashTransaction.setOnClickListener(
                        TransactionClickListener(2, i, item, this@ExplorerAdapter)
                    )
                }
            }

            R.layout.item_eth_block_header -> if (holder is BlockHeaderViewHolder
                && getItem(i) is Header
            ) {
                val header = getItem(i) as Header
                holder.apply {
                    tvEthTopHash.text = header.hash
                    tvEthConfirm.text = header.confirm.toString()
                    // timestamp is in seconds; a missing one falls back to 1 second, shown as 1000
                    // ms after the epoch.
                    tvEthTime.setTime(((header.timestamp?.toLong() ?: 1L) * 1000))
                    tvEthHeightTop.text = header.number
                    tvEthMiner.text = header.miner
                    tvEthTxTop.text = header.transactionCount?.toString()
                    tvEthInternal.text = header.internalTransactionCount?.toString()
                    // Difficulty values are parsed as BigInteger, which holds numbers beyond Long
                    // range.
                    tvEthDifficulty.text = numberFormat.format(header.difficulty?.toBigInteger())
                    tvEthTotalDifficulty.text = numberFormat.format(header.totalDifficulty?.toBigInteger())
                    tvEthSize.text = numberFormat.format(header.size?.toLong()) + " bytes"
                    tvEthNonce.text = header.nonce
                    tvEthSha.text = header.sha3Uncles
                    tvEthUncles.text = header.uncles?.size?.toString()
                    tvEthGasLimit.text = numberFormat.format(header.gasLimit?.toBigInteger())
                    tvGasUsed.text = numberFormat.format(header.gasUsed?.toBigInteger())
                    // Reward and fee fields are wei strings converted like the transaction fee; a
                    // null field leaves its text null.
                    val blockReward = header.blockReward?.toDouble()?.div(unitEth)
                    tvEthBlockReward.text = blockReward?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.plus(" ETH")
                    val static = header.staticReward?.toDouble()?.div(unitEth)
                    tvEthStatic.text = static?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.plus(" ETH")
                    val totalFee = header.totalFees?.toDouble()?.div(unitEth)
                    tvEthFee.text = totalFee?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.plus(" ETH")
                    val total =
                        header.totalUncleReward?.toDouble()?.div(unitEth)
                    tvEthTotal.text = total?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.plus(" ETH")

                    // The hash copies itself through HeaderClickListener type 0; the copy icon
                    // uses type 1, which copies the miner address, while tapping the miner text
                    // passes it to clickAddress.
                    tvEthTopHash.setOnClickListener(HeaderClickListener(0, this, this@ExplorerAdapter, header))
                    tvEthMiner.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            clickAddress(header.miner)
                        }
                    })
                    imgCopy.setOnClickListener(HeaderClickListener(1, this, this@ExplorerAdapter, header))
                }
            }

            // Title items are string resource ids, resolved against the row's context.
            R.layout.item_title -> if (holder is TitleAdapter.TitleViewHolder) {
                holder.containerView!!.tvTitle.text =
                    holder.itemView.context.getString(getItem(i) as Int)
            }
        }
    }

    /**
     * i is the layout id returned by getContentViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            R.layout.item_ads -> NativeAdViewHolder.create(parent)
            R.layout.item_title -> TitleAdapter.TitleViewHolder(
                parent.inflateView(
                    R.layout.item_title
                )
            )
            R.layout.item_detail_block_top -> BlockDetailAdapter.BlockTopViewHolder(
                parent.inflateView(
                    R.layout.item_detail_block_top
                )
            )
            R.layout.item_detail_block_tx -> BlockTxViewHolder(
                parent.inflateView(
                    R.layout.item_detail_block_tx
                )
            )
            R.layout.item_eth_block_header -> BlockHeaderViewHolder(
                parent.inflateView(
                    R.layout.item_eth_block_header
                )
            )
            else -> NetworkStateViewHolder(
                parent.inflateView(
                    R.layout.item_network_state
                ),
                retryCallback
            )
        }
    }

    /**
     * The item's class decides the type; any unlisted class, including the Int titles, maps to
     * item_title, whose binding casts the item to Int.
     */
    override fun getContentViewType(position: Int): Int {
        return when {
            getItem(position) is Header -> R.layout.item_eth_block_header
            getItem(position) is TransactionsItem -> R.layout.item_detail_block_tx
            getItem(position) is MainEthResponse -> R.layout.item_detail_block_top
            getItem(position) is DataSource.AdsItemView -> R.layout.item_ads
            // view type of native ad placeholders
            getItem(position) is NativeAdsManager -> 12323
            else -> R.layout.item_title
        }
    }

    /**
     * A full-width row for the block header; isHeader true marks it as a header to
     * HeaderDecoration.
     */
    class BlockHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer,
        HeaderDecoration.FullWidthItem {

        override val containerView: View
            get() = itemView

        override val isHeader: Boolean
            get() = true
    }

    /**
     * A full-width transaction row that HeaderDecoration does not treat as a header.
     */
    class BlockTxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer,
        HeaderDecoration.FullWidthItem {

        override val containerView: View
            get() = itemView

        override val isHeader: Boolean
            get() = false
    }
}
