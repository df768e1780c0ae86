/*
 * Drives a paged transaction detail list: getContentViewType maps each item's runtime type to a
 * layout id or AdsManagerViewId, onCreateViewHolder builds a holder for that id, and
 * bindContentViewHolder switches on the view type to fill it. Wei values are divided by 10^18 in
 * Double arithmetic and printed as plain-decimal ETH strings. Address views get
 * AddressClickListener instances that call back into clickAddress, and the hash text gets a
 * HashCopyListener. DiffCallback keys rows by hash, latestBlock or native ad id, so paged updates
 * rebind only the rows that changed.
 */
package app.tx.detail.btc.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.adapters.TitleAdapter
import app.data.livedata.DataSource
import app.calmevia.CalmeViaSource as CalmeViaDataSource
import app.ui.ads.NativeAdViewHolder
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.NumberPagedListAdapter
import app.ui.ads.PlaceholderViewHolder
import app.util.DateFormatter
import app.util.setGone as goneView
import app.util.inflateView
import com.blockchain.android.model.blockchain.eth.TransactionsItem
import com.blockchain.explorer.R
import com.facebook.ads.NativeAdsManager
import java.math.MathContext
import kotlinx.android.synthetic.main.item_detail_block_tx.*
import kotlinx.android.synthetic.main.item_eth_tx_detail.*
import kotlinx.android.synthetic.main.item_title.*
import m1.e0.t
import timber.log.Timber

/**
 * Paged list of mixed items: Int title string ids, plain ETH transaction rows, one ZipCalmeVia
 * header, and ad entries. currentAddress sets the signs, colours and clickable addresses. When it
 * is null, every row takes the unsigned, blue, non-clickable branch.
 */
class TransactionDetailAdapter(
    val retryCallback: () -> Unit,
    val currentAddress: String?,
    val clickAddress: (String?) -> Unit
) :
    NumberPagedListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback) {

    companion object {

        /**
         * View-type id for NativeAdsManager items; view types and layout ids meet in the same when
         * branches, so it must differ from every layout id used here.
         */
        const val AdsManagerViewId = 12323

        val DiffCallback = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Identity keys are the native ad id for ads, latestBlock for the header and hash
                // for transactions. Any other oldItem, title ids included, matches whenever
                // newItem is an Int, so title ids 5 and 7 count as the same item;
                // areContentsTheSame then finds 5 != 7 and the text is rebound.
                return when (oldItem) {
                    is DataSource.AdsItem2 -> if (newItem is DataSource.AdsItem2) oldItem.nativeAd?.id == newItem.nativeAd?.id else false
                    is CalmeViaDataSource.ZipCalmeVia -> if (newItem is CalmeViaDataSource.ZipCalmeVia) oldItem.latestBlock == newItem.latestBlock else false
                    is TransactionsItem -> if (newItem is TransactionsItem) oldItem.hash == newItem.hash else false
                    else -> newItem is Int
                }
            }

            // Transactions and the header are compared as a whole with ==, so new confirm or fee
            // values on the same hash bring a rebind.
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Ads count as unchanged while their native ad id matches, so other changes to an
                // ad item with the same id bring no rebind.
                return when (oldItem) {
                    is DataSource.AdsItem2 -> if (newItem is DataSource.AdsItem2) oldItem.nativeAd?.id == newItem.nativeAd?.id else false
                    is CalmeViaDataSource.ZipCalmeVia -> if (newItem is CalmeViaDataSource.ZipCalmeVia) oldItem == newItem else false
                    is TransactionsItem -> if (newItem is TransactionsItem) oldItem == newItem else false
                    else -> oldItem == newItem
                }
            }
        }

    }

    /**
     * Checks run in this order on the item at position; anything unmatched, Int title ids
     * included, becomes item_title.
     */
    override fun getContentViewType(position: Int): Int {
        return when {
            getItem(position) is TransactionsItem -> R.layout.item_detail_block_tx
            getItem(position) is CalmeViaDataSource.ZipCalmeVia -> R.layout.item_eth_tx_detail
            getItem(position) is DataSource.AdsItemView -> R.layout.item_ads
            getItem(position) is NativeAdsManager -> AdsManagerViewId
            else -> R.layout.item_title
        }
    }

    /**
     * Each layout id gets its own holder; item_network_state gets one wired to retryCallback, and
     * any other type gets a title holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_detail_block_tx -> TxDetailAdapter.PlainHolder(parent.inflateView(R.layout.item_detail_block_tx))
            R.layout.item_title -> TitleAdapter.TitleViewHolder(parent.inflateView(R.layout.item_title))
            R.layout.item_eth_tx_detail -> TxDetailAdapter.TransactionHolder(parent.inflateView(R.layout.item_eth_tx_detail))
            R.layout.item_ads -> NativeAdViewHolder.create(parent)
            R.layout.item_network_state -> NetworkStateViewHolder(
                parent.inflateView(R.layout.item_network_state),
                retryCallback
            )
            else -> TitleAdapter.TitleViewHolder(parent.inflateView(R.layout.item_title))
        }
    }

    /**
     * Every branch checks the holder class before casting the item, so a holder of another class
     * leaves the row untouched.
     */
    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_detail_block_tx -> {
                if (holder is TxDetailAdapter.PlainHolder) {
                    val item = getItem(position) as TransactionsItem
                    holder.tvHashTransaction.text = item.hash
                    // lastUpdated is scaled by 1000 before formatting, e.g. 1500 becomes 1500000;
                    // a null lastUpdated yields null text.
                    holder.tvDateTransaction.text =
                        item.lastUpdated?.toLong()?.times(1000)?.let { DateFormatter.format(it) }
                    // Replaces the null text left above when lastUpdated is missing.
                    if (item.lastUpdated == null) {
                        holder.tvDateTransaction.text =
                            "N/A"
                    }
                    // Fee is gasPrice × gasUsed / 10^18. A missing gasUsed counts as 0, and a
                    // missing gasPrice leaves the text null. Example: 20000000000 × 21000 =
                    // 4.2E14, divided by 1E18 gives 4.2E-4, which toPlainString prints as 0.00042
                    // ETH rather than in exponent form.
                    val fee = item.gasPrice?.toDouble()?.times(item.gasUsed?.toDouble() ?: 0.0)
                        ?.div(Math.pow(10.0, 18.0))
                    holder.tvFeeTransaction.text =
                        fee?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.let { "$it ETH" }

                    // Converts wei to ETH, e.g. 1500000000000000000 gives 1.5 and the chip text
                    // 1.5 ETH.
                    val amount = item.value?.toDouble()?.div(Math.pow(10.0, 18.0))

                    // If the sender matches currentAddress, the amount gets a minus sign, red text
                    // and the from chip background.
                    if (currentAddress != null && item.from != null && currentAddress == item.from) {
                        holder.chipBtc.text =
                            amount?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.let { "-$it ETH" }
                        holder.chipBtc
                            .setTextColor(Color.parseColor("#d93b30"))
                        holder.chipBtc.setChipBackgroundColorResource(R.color.from)
                    } else if (currentAddress != null && item.to != null && currentAddress == item.to) {
                        // A receiver match gets unsigned text in blue, the same as the unrelated
                        // case below; neither branch sets a chip background.
                        holder.chipBtc.text =
                            amount?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.let { "$it ETH" }
                        holder.chipBtc
                            .setTextColor(Color.parseColor("#0c6cf2"))
                    } else {
                        holder.chipBtc.text =
                            amount?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.let { "$it ETH" }
                        holder.chipBtc
                            .setTextColor(Color.parseColor("#0c6cf2"))
                    }

                    // A positive confirm count goes into the count_confirm format; zero or below
                    // shows the unconfirm string.
                    if (item.confirm > 0) {
                        holder.chipConfirm.text =
                            holder.containerView.context?.getString(R.string.count_confirm, item.confirm)
                    } else {
                        holder.chipConfirm.text =
                            holder.containerView.context?.getString(R.string.unconfirm)
                    }

                    // Clearing the container first keeps a recycled holder from stacking address
                    // views; these views are inflated anew on each bind, so no old listener
                    // carries over.
                    val container = holder.groupFrom
                    container.removeAllViews()
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(0, 15, 0, 0)
                    // Inflated with attachToRoot false, then added to the container explicitly.
                    val view1 = LayoutInflater.from(holder.itemView.context).inflate(
                        R.layout.item_address, container, false
                    )
                    view1.findViewById<TextView>(R.id.tvAddress).text = item.from
                    // item_address also holds a tvBtc field, which stays hidden in this row.
                    view1.findViewById<TextView>(R.id.tvBtc).goneView()
                    container.addView(view1)
                    // The from address becomes clickable, in the coinbase colour, only when
                    // currentAddress is set and differs from it; a null from also passes this
                    // test, so clickAddress can then receive null.
                    if (currentAddress != null && currentAddress != item.from) {
                        view1.setOnClickListener(AddressClickListener(0, position, item, this))
                        view1.findViewById<TextView>(R.id.tvAddress).setTextColor(
                            view1.context.getColor(R.color.coinbase)
                        )
                    } else {
                        view1.findViewById<TextView>(R.id.tvAddress).setTextColor(
                            t.S(view1.context, R.attr.colorControlNormal)
                        )
                    }

                    // Same steps as the from group, this time for the to address.
                    val containerTo = holder.groupTo
                    containerTo.removeAllViews()
                    val view2 = LayoutInflater.from(holder.itemView.context).inflate(
                        R.layout.item_address, container, false
                    )
                    view2.findViewById<TextView>(R.id.tvAddress).text = item.to
                    view2.findViewById<TextView>(R.id.tvBtc).goneView()
                    containerTo.addView(view2)
                    // Unlike the from check, this one never makes a null to clickable; kind 1
                    // makes the listener pass item.to.
                    if (currentAddress != null && item.to != null && currentAddress != item.to) {
                        view2.setOnClickListener(AddressClickListener(1, position, item, this))
                        view2.findViewById<TextView>(R.id.tvAddress).setTextColor(
                            view1.context.getColor(R.color.coinbase)
                        )
                    } else {
                        view2.findViewById<TextView>(R.id.tvAddress).setTextColor(
                            t.S(view2.context, R.attr.colorControlNormal)
                        )
                    }

                    // Tapping the hash runs HashCopyListener, and the copy icon is drawn at the
                    // right of the text.
                    holder.tvHashTransaction
                        .setOnClickListener(HashCopyListener(item))
                    holder.tvHashTransaction
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_copy, 0)
                }

            }
            R.layout.item_title -> {
                if (holder is TitleAdapter.TitleViewHolder) {
                    // The Int item is a string resource id, resolved against the holder's context.
                    holder.tvTitle.text = holder.itemView.context.getString(getItem(position) as Int)
                }
            }
            R.layout.item_eth_tx_detail -> {
                if (holder is TxDetailAdapter.TransactionHolder) {
                    // Only the tx inside the header is bound; its latestBlock is used only by
                    // DiffCallback.
                    val tx = (getItem(position) as CalmeViaDataSource.ZipCalmeVia).tx
                    holder.tvEthStatus.text = tx.state
                    holder.tvEthTime.text =
                        tx.lastUpdated?.toLong()?.times(1000)?.let { DateFormatter.format(it) }
                    if (tx.lastUpdated == null) {
                        holder.tvEthTime.text =
                            "N/A"
                    }
                    holder.tvEthBlock.text = tx.blockNumber
                    // A null blockNumber shows N/A, just as a missing lastUpdated does above.
                    if (tx.blockNumber == null) {
                        holder.tvEthBlock.text =
                            "N/A"
                    }
                    // Unlike the plain rows, this always uses the count_confirm format, even when
                    // the count is zero.
                    holder.tvEthConfirm.text =
                        holder.containerView.context?.getString(R.string.count_confirm, tx.confirm)
                    holder.tvEthFrom.text = tx.from
                    holder.tvEthTo.text = tx.to
                    holder.tvEthNonce.text = tx.nonce
                    // Only gasPrice is converted here, e.g. 20000000000 wei gives 2.0E-8, which
                    // toPlainString prints as 0.000000020 ETH.
                    val gasPrice = tx.gasPrice?.toDouble()?.div(Math.pow(10.0, 18.0))
                    holder.tvEthGasPrice.text =
                        gasPrice?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.let { "$it ETH" }
                    holder.tvEthGasLimit.text =
                        numberFormat.format(tx.gasLimit?.toLong())
                    // Gas used is shown with its share of gasLimit as ratio × 100, e.g. 21000 of
                    // 50000 gives 0.42, so 42%. If either value is missing, N/A is shown. A
                    // gasLimit of 0 makes this a Double division, which yields Infinity rather
                    // than throwing.
                    if (tx.gasUsed != null && tx.gasLimit != null) {
                        val ratio = tx.gasUsed.toDouble() / tx.gasLimit.toDouble()
                        holder.tvEthGasUsed.text =
                            "${numberFormat.format(tx.gasUsed.toLong())} (${numberFormat.format(ratio * 100)}%)"
                    } else {
                        holder.tvEthGasUsed.text =
                            "N/A"
                    }
                    val amount = tx.value?.toDouble()?.div(Math.pow(10.0, 18.0))
                    // Same sign and colour rule as the plain rows, but with no chip background.
                    if (currentAddress != null && tx.from != null && currentAddress == tx.from) {
                        holder.tvEthAmount.text =
                            amount?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.let { "-$it ETH" }
                        holder.tvEthAmount
                            .setTextColor(Color.parseColor("#d93b30"))
                    } else {
                        // Receiver-match and unrelated cases print the same unsigned text, in
                        // blue.
                        holder.tvEthAmount.text =
                            if (currentAddress != null && tx.to != null && currentAddress == tx.to)
                                amount?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.let { "$it ETH" }
                            else amount?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.let { "$it ETH" }
                        holder.tvEthAmount
                            .setTextColor(Color.parseColor("#0c6cf2"))
                    }
                    // Kind 2 sends tx.from on tap; the coinbase colour marks the address as
                    // clickable.
                    if (currentAddress != null && currentAddress != tx.from) {
                        holder.tvEthFrom.setOnClickListener(
                            AddressClickListener(2, position, tx, this)
                        )
                        holder.tvEthFrom.setTextColor(
                            holder.tvEthFrom.context.getColor(R.color.coinbase)
                        )
                    } else {
                        holder.tvEthFrom.setTextColor(
                            t.S(
                                holder.tvEthFrom.context,
                                R.attr.colorControlNormal
                            )
                        )
                    }
                    // Kind 3 sends tx.to on tap; as in the plain rows, a null to is never
                    // clickable.
                    if (currentAddress != null && tx.to != null && currentAddress != tx.to) {
                        holder.tvEthTo.setOnClickListener(
                            AddressClickListener(3, position, tx, this)
                        )
                        holder.tvEthTo.setTextColor(
                            holder.tvEthTo.context.getColor(R.color.coinbase)
                        )
                    } else {
                        holder.tvEthTo.setTextColor(
                            t.S(
                                holder.tvEthTo.context,
                                R.attr.colorControlNormal
                            )
                        )
                    }
                }
            }
            // The safe cast skips binding when the item is not an AdsItemView.
            R.layout.item_ads -> {
                if (holder is NativeAdViewHolder) {
                    (getItem(position) as? DataSource.AdsItemView)?.let {
                        holder.showNativeView(it.view)
                    }
                }
            }
            // Each bind takes the next ad from the manager and logs its unique ad count; a null or
            // invalidated ad hides the row's view.
            AdsManagerViewId -> {
                if (holder is PlaceholderViewHolder) {
                    (getItem(position) as? NativeAdsManager)?.let {
                        val nativeAd = it.nextNativeAd()
                        Timber.d("Ads ${it.uniqueNativeAdCount}")
                        if (nativeAd?.isAdInvalidated != false) {
                            holder.itemView.goneView()
                        } else {
                            throw NullPointerException()
                        }
                    }
                }
            }
        }
    }

}
