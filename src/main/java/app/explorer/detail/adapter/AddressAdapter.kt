/*
 * Feeds a paged RecyclerView for one Ethereum address from a list of mixed items: a String becomes
 * a QR code row, an Int a title row, an EthAddressSummaryResponse the summary header, a
 * TransactionsItem a transaction row, and an ad item a native ad row. getContentViewType maps each
 * item's class to a layout id (or the ad type number), onCreateViewHolder maps that id to a
 * holder, and bindContentViewHolder switches on the same id again, so the three must stay in step.
 * The mutable address field is read at bind time to mark outgoing transactions and to decide which
 * counterpart addresses can be tapped. DiffCallback lets the paged list match rows by hash.
 */
package app.explorer.detail.adapter

import android.app.Activity
import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.dashboard.adapters.TitleAdapter
import app.data.livedata.DataSource
import app.di.ViewIds
import app.ui.ads.NativeAdViewHolder
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.NumberPagedListAdapter
import app.ui.ads.PlaceholderViewHolder
import app.util.DateFormatter
import app.util.copyToClipboard
import app.util.inflateView as inflate
import app.util.setGone
import app.util.setVisible

import com.blockchain.android.model.blockchain.eth.TransactionsItem
import com.blockchain.android.model.blockchain.eth.address.EthAddressSummaryResponse
import com.blockchain.explorer.R
import com.facebook.ads.NativeAdsManager
import com.google.android.material.chip.Chip
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

import kotlinx.android.extensions.LayoutContainer
import m1.e0.t
import timber.log.Timber

import java.math.MathContext

/**
 * retryCallback is only handed to network-state holders, onAddressClick receives a counterpart
 * address from a transaction row, and onTxClick receives a transaction hash; address may be null,
 * in which case no row is treated as outgoing and no counterpart is made clickable.
 */
class AddressAdapter(
        private val retryCallback: () -> Unit,
        var address: String?,
        private val activity: Activity,
        private val onAddressClick: (String?) -> Unit,
        private val onTxClick: (String?) -> Unit
) :
        NumberPagedListAdapter<Any, RecyclerView.ViewHolder>(DiffCallback) {
    override fun getContentViewType(position: Int): Int {
        // The view type is chosen from the item's runtime class, so the list can hold any object;
        // the returned value doubles as the layout to inflate in onCreateViewHolder.
        return when (getItem(position)) {
            is String -> {
                R.layout.item_address_barcode
            }
            is TransactionsItem -> {
                R.layout.item_detail_block_tx
            }
            is EthAddressSummaryResponse -> {
                R.layout.item_eth_address_top
            }
            is Int -> {
                // An Int item is a string resource id that the title row resolves with getString
                // at bind time.
                R.layout.item_title
            }
            is DataSource.AdsItemView -> {
                // view type of native ad items
                12323
            }

            else -> {
                // Items of any class not listed above also get the transaction layout.
                R.layout.item_detail_block_tx
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // 12323 must be the same number returned for ad items in getContentViewType and
            // matched in bindContentViewHolder.
            12323 -> NativeAdViewHolder.create(parent)
            R.layout.item_eth_address_top -> AddressViewHolders.SummaryViewHolder(parent.inflate(viewType))
            R.layout.item_title -> TitleAdapter.TitleViewHolder(parent.inflate(viewType))
            R.layout.item_address_barcode -> AddressViewHolders.BarcodeViewHolder(parent.inflate(viewType))
            R.layout.item_detail_block_tx -> TransactionViewHolder(parent.inflate(viewType))
            else -> {
                // Any view type not matched above gets a network-state holder wired to
                // retryCallback.
                NetworkStateViewHolder.create(parent, retryCallback)
            }
        }


    }

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is on the view type rather than the item, and each branch also checks the
        // holder and item types before casting.
        when (getItemViewType(position)) {
            12323 -> {
                if (holder is NativeAdViewHolder && getItem(position) is DataSource.AdsItemView) {
                    holder.showNativeView((getItem(position) as DataSource.AdsItemView).view)
                }
            }
            R.layout.item_title -> {
                if (holder is TitleAdapter.TitleViewHolder && getItem(position) is Int) {
                    (getItem(position) as Int).let {
                        holder.itemView.findViewById<TextView>(ViewIds.tvTitle).text =
                                holder.itemView.context.getString(it)
                    }
                }
            }
            R.layout.item_address_barcode -> {
                if (holder is AddressViewHolders.BarcodeViewHolder && getItem(position) is String) {

                    // The QR bitmap is skipped when the system reports low memory; if the
                    // ActivityManager lookup returns null, getMemoryInfo is never called and
                    // lowMemory keeps its default of false, so the code goes on.
                    val activityManager =
                            ContextCompat.getSystemService(activity, ActivityManager::class.java)
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager?.getMemoryInfo(memoryInfo)
                    if (!memoryInfo.lowMemory) {
                        val data = (getItem(position) as String)
                        val writer = MultiFormatWriter()
                        try {
                            // Encodes the address string as a 600 by 600 QR code; the matrix's
                            // actual width and height are read back below instead of assuming 600.
                            val bitMatrix = writer.encode(
                                    data, BarcodeFormat.QR_CODE, 600, 600, null
                            )
                            val width = bitMatrix.width
                            val height = bitMatrix.height
                            val pixels = IntArray(width * height)
                            for (y in 0 until height) {
                                // Pixels are stored row by row, so with a width of 600 the module
                                // at x 5, y 2 lands at index 2 * 600 + 5 = 1205, matching the
                                // stride passed to setPixels.
                                val offset = y * width
                                for (x in 0 until width) {
                                    pixels[offset + x] =
                                            if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                                }
                            }
                            val bitmap =
                                    Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                            holder.containerView.findViewById<AppCompatImageView>(ViewIds.imgQr)
                                    .setImageBitmap(bitmap)
                            holder.itemView.setVisible()
                        } catch (e: WriterException) {
                            // If encoding fails the whole QR row is hidden rather than left
                            // showing a blank or stale image.
                            holder.itemView.setGone()
                            Timber.e(e)
                        }

                    }
                }
            }
            R.layout.item_eth_address_top -> {
                if (holder is AddressViewHolders.SummaryViewHolder && getItem(position) is EthAddressSummaryResponse) {
                    (getItem(position) as EthAddressSummaryResponse).let {
                        holder.itemView.findViewById<AppCompatTextView>(ViewIds.tvAddressTop).text = it.hash
                        holder.itemView.findViewById<AppCompatTextView>(ViewIds.tvFormat).text =
                                numberFormat.format(it.nonce?.toLong())
                        holder.itemView.findViewById<TextView>(ViewIds.tvTransactionTop).text =
                                numberFormat.format(it.transactionCount?.toLong())
                        // Amounts are divided by 10^18 to turn wei into ETH, e.g. a totalReceived
                        // of 1500000000000000000 becomes 1.5 and is shown as "1.5 ETH"; a null
                        // amount leaves the text null.
                        val totalReceive: Double? =
                                it.totalReceived?.toDouble()?.div((1000000000000000000L))
                        holder.itemView.findViewById<TextView>(ViewIds.tvReceivedTop).text =
                                totalReceive?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.plus(" ETH")
                        val totalSend: Double? =
                                it.totalSent?.toDouble()?.div((1000000000000000000L))
                        holder.itemView.findViewById<TextView>(ViewIds.tvSentTop).text =
                                totalSend?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.plus(" ETH")
                        val balance: Double? =
                                it.balance?.toDouble()?.div((1000000000000000000L))
                        holder.itemView.findViewById<AppCompatTextView>(ViewIds.tvBalanceTop).text =
                                balance?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.plus(" ETH")

                        // Tapping the address copies the hash when there is one, but the toast is
                        // shown even when the hash is null.
                        holder.itemView.findViewById<AppCompatTextView>(ViewIds.tvAddressTop).setOnClickListener { view ->
                            it.hash?.let { it1 -> it1.copyToClipboard(view.context) }

                            Toast.makeText(view.context, "Copied", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            R.layout.item_detail_block_tx -> {
                if (holder is TransactionViewHolder) {
                    // This branch casts without checking the item's class, unlike the other
                    // branches.
                    val tx = getItem(position) as TransactionsItem
                    tx.let {
                        holder.itemView.findViewById<AppCompatTextView>(ViewIds.tvHashTransaction).text =
                                it.hash
                        // lastUpdated is in seconds and is multiplied by 1000 to get the
                        // milliseconds DateFormatter is given.
                        holder.itemView.findViewById<TextView>(ViewIds.tvDateTransaction).text =
                                it.lastUpdated?.let { time ->
                                    DateFormatter.format(time.toLong() * 1000)
                                }
                        // The fee is gasPrice times gasUsed in wei, divided by 10^18; for example
                        // 20000000000 times 21000 gives 4.2e14 wei, shown as "0.00042 ETH". A null
                        // gasUsed counts as 0, giving a fee of 0, while a null gasPrice leaves the
                        // text null.
                        val feeReceiver: Double? =
                                it.gasPrice?.toDouble()?.times(it.gasUsed?.toDouble() ?: 0.0)
                                    ?.div(
                                            1000000000000000000L
                                    )
                        holder.itemView.findViewById<TextView>(ViewIds.tvFeeTransaction).text =
                                feeReceiver?.toBigDecimal(MathContext.UNLIMITED)
                                        ?.toPlainString()?.plus(" ETH")
                        val result: Double? = it.value?.toDouble()?.div(1000000000000000000L)

                        // A transaction whose sender equals the page's address is treated as
                        // outgoing: its amount gets a leading minus sign, its own text color and
                        // the R.color.from background; anything else is shown as incoming.
                        if (address != null && it.from != null && address == it.from) {
                            holder.itemView.findViewById<Chip>(ViewIds.chipBtc).text =
                                    result?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.let { "-$it ETH" }
                            holder.itemView.findViewById<Chip>(ViewIds.chipBtc)
                                    .setTextColor(Color.parseColor("#d93b30"))
                            holder.itemView.findViewById<Chip>(ViewIds.chipBtc)
                                    .setChipBackgroundColorResource(R.color.from)
                        } else {
                            holder.itemView.findViewById<Chip>(ViewIds.chipBtc).text =
                                    result?.toBigDecimal(MathContext.UNLIMITED)?.toPlainString()?.plus(" ETH")
                            holder.itemView.findViewById<Chip>(ViewIds.chipBtc)
                                    .setTextColor(Color.parseColor("#0c6cf2"))
                        }
                        // The confirmation chip fills the count_confirm format string with the
                        // transaction's confirm value.
                        holder.itemView.findViewById<Chip>(ViewIds.chipConfirm).text =
                                holder.containerView.context?.getString(
                                        R.string.count_confirm,
                                        it.confirm
                                )

                    }
                    // Holders are recycled, so the previous sender row is removed first; without
                    // this each rebind would append another address row.
                    holder.itemView.findViewById<LinearLayout>(ViewIds.groupFrom)
                            .removeAllViews()
                    // These layout params are built but not passed to addView below, so the 15
                    // pixel top margin is not applied to the added rows.
                    val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.setMargins(0, 15, 0, 0)
                    // The row is inflated against groupFrom only for layout parameters and is
                    // attached separately by addView.
                    val item = LayoutInflater
                            .from(holder.itemView.context)
                            .inflate(
                                    R.layout.item_address,
                                    holder.itemView.findViewById(ViewIds.groupFrom),
                                    false
                            )
                    item.findViewById<TextView>(R.id.tvAddress).text =
                            tx.from
                    item.findViewById<TextView>(R.id.tvBtc)
                            .setGone()
                    holder.itemView.findViewById<LinearLayout>(ViewIds.groupFrom).addView(item)
                    // The sender is only made clickable when the page has an address and the
                    // sender differs from it, so tapping leads to another address page; otherwise
                    // it keeps the default text color and has no chevron.
                    if (address != null && address != tx.from) {
                        item.setOnClickListener {
                            onAddressClick(tx.from)
                        }
                        item.findViewById<TextView>(R.id.tvAddress)
                                .setTextColor(
                                        ContextCompat.getColor(
                                                item.context,
                                                R.color.coinbase
                                        )
                                )
                        item.findViewById<TextView>(R.id.tvAddress)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        R.drawable.ic_chevron_right_black_24dp,
                                        0
                                )
                    } else {
                        item.findViewById<TextView>(R.id.tvAddress)
                                .setTextColor(
                                        t.S(t.w(holder), com.mopub.mobileads.R.attr.colorControlNormal)
                                )
                        item.findViewById<TextView>(R.id.tvAddress)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        0,
                                        0
                                )
                    }


                    // Clears the recipient container for the same recycling reason as the sender
                    // container.
                    holder.itemView.findViewById<LinearLayout>(ViewIds.groupTo)
                            .removeAllViews()

                    // The recipient row is inflated with groupFrom as the parent for layout
                    // parameters, but it is added to groupTo.
                    val itemRec = LayoutInflater
                            .from(t.w(holder))
                            .inflate(
                                    R.layout.item_address,
                                    holder.itemView.findViewById(ViewIds.groupFrom),
                                    false
                            )
                    itemRec.findViewById<TextView>(R.id.tvAddress).text =
                            tx.to
                    itemRec.findViewById<TextView>(R.id.tvBtc)
                            .setGone()

                    holder.itemView.findViewById<LinearLayout>(ViewIds.groupTo).addView(itemRec)
                    // The recipient also needs a non-null tx.to before it becomes clickable, so
                    // contract-creation style transactions without a recipient stay plain.
                    if (address != null
                            && tx.to != null
                            && address != tx.to) {
                        itemRec.setOnClickListener {
                            onAddressClick(tx.to)
                        }
                        itemRec.findViewById<TextView>(R.id.tvAddress)
                                .setTextColor(
                                        ContextCompat.getColor(
                                                item.context,
                                                R.color.coinbase
                                        )
                                )
                        itemRec.findViewById<TextView>(R.id.tvAddress)
                                .setCompoundDrawablesWithIntrinsicBounds(
                                        0,
                                        0,
                                        R.drawable.ic_chevron_right_black_24dp,
                                        0
                                )

                    } else {
                        // A clickable row that is rebound into this branch keeps any click
                        // listener it was given earlier; only the color and the chevron are reset.
                        itemRec.findViewById<TextView>(R.id.tvAddress)
                                .setTextColor(
                                        t.S(itemRec.context, com.mopub.mobileads.R.attr.colorControlNormal)
                                )
                        itemRec.findViewById<TextView>(R.id.tvAddress)
                                .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    // Tapping the hash passes it to onTxClick; the listener captures this bind's
                    // tx, so each rebind replaces it.
                    holder.itemView.findViewById<AppCompatTextView>(ViewIds.tvHashTransaction)
                            .setOnClickListener {
                                onTxClick(tx.hash)
                            }
                    Timber.d(address)
                }
            }
            R.layout.item_ads -> {
                if (holder is PlaceholderViewHolder && getItem(position) is NativeAdsManager) {
                    (getItem(position) as NativeAdsManager).let { nativeAdsManager ->
                        val nativeAd = nativeAdsManager.nextNativeAd()
                        // Logs how many unique native ads the manager currently holds before the
                        // placeholder is hidden.
                        Timber.d(
                                "Ads ${nativeAdsManager.uniqueNativeAdCount}"
                        )
                        if (nativeAd != null && !nativeAd.isAdInvalidated) {
                            throw NullPointerException()
                        }
                        // The placeholder row is collapsed once an ad item has been handled here.
                        holder.itemView.setGone()
                    }

                }
            }
        }
    }

    /**
     * A plain holder whose containerView is its own itemView, so containerView.context in the bind
     * code is the row's context.
     */
    class TransactionViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView),
            LayoutContainer {
        override val containerView: View
            get() = itemView

    }

    /**
     * Summaries and transactions are both keyed by their own hash. Any other old item matches
     * any Int new item.
     */
    object DiffCallback : DiffUtil.ItemCallback<Any>() {
        /**
         * Summaries and transactions only match others of the same class; a summary never matches
         * a transaction even when their hashes are equal.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when (oldItem) {
                is EthAddressSummaryResponse -> {
                    if (newItem is EthAddressSummaryResponse) {
                        oldItem.hash == (newItem).hash

                    } else false
                }
                is TransactionsItem -> {
                    if (newItem is TransactionsItem) {
                        oldItem.hash == (newItem).hash

                    } else false
                }
                else -> newItem is Int
            }
        }

        /**
         * Contents count as equal only when the items are equal, so a summary whose balance
         * changes under the same hash is rebound by the diff.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // For data items this relies on each class's equals, so the row is rebound whenever
            // any compared field differs.
            return when (oldItem) {
                is EthAddressSummaryResponse -> {
                    if (newItem is EthAddressSummaryResponse) {
                        oldItem == newItem

                    } else false
                }
                is TransactionsItem -> {
                    if (newItem is TransactionsItem) {
                        oldItem == newItem

                    } else false
                }
                else -> newItem is Int
            }
        }
    }
}
