/*
 * Feeds a paged RecyclerView with a mixed list of untyped items: an address summary, a QR code
 * string, string-resource titles, transactions and native ad views. Each item's class picks a
 * layout id as its view type in getContentViewType. onCreateViewHolder builds the matching holder
 * from that id, and bindContentViewHolder fills it by the same id. Transaction rows hold two
 * nested lists of inputs and outputs that share one view pool owned by the adapter. Clicks are
 * passed out through the constructor callbacks, and DetailDiffCallback decides which old and new
 * items the paged list treats as the same.
 */
package app.explorer.detail.adapter

import android.app.Activity
import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.adapters.TitleAdapter
import app.ui.ads.NativeAdViewHolder
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.NumberPagedListAdapter
import app.util.DateFormatter
import app.util.copyToClipboard
import app.util.setGone as gone
import app.util.inflateView
import app.data.livedata.DataSource.AdsItemView
import com.blockchain.android.model.blockchain.BalanceAddressResponse
import com.blockchain.android.model.blockchain.tx.InputsItem
import com.blockchain.android.model.blockchain.tx.OutputsItem
import com.blockchain.android.model.blockchain.tx.TransactionsResponse
import com.blockchain.explorer.R
import com.facebook.ads.NativeAdsManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_address_barcode.view.*
import kotlinx.android.synthetic.main.item_address_top.*
import kotlinx.android.synthetic.main.item_detail_block_transaction.*
import kotlinx.android.synthetic.main.item_title.*
import timber.log.Timber
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * The activity is used only to read memory state before drawing a QR code. clickMoreOut,
 * clickMoreInt and clickAddress are handed on to the nested input and output adapters. clickTx
 * fires on a transaction hash tap, and retryCallback goes to the network state row.
 */
class DetailAdapter(
    private val retryCallback: () -> Unit,
    private val activity:Activity,
    private val clickMoreOut: (String, List<OutputsItem>) -> Unit,
    private val clickMoreInt: (String, List<InputsItem>) -> Unit,
    private val clickAddress: (String,String?) -> Unit,
    private val clickTx: (String?) -> Unit
) : NumberPagedListAdapter<Any, RecyclerView.ViewHolder>(DetailDiffCallback) {

    /**
     * One pool is shared by every transaction row's inputs and outputs lists, so their item views
     * can be reused across rows instead of each nested list keeping its own.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()


    /**
     * Layout resource ids double as view types, so onCreateViewHolder and bindContentViewHolder
     * can switch on the same values. An Int item is a string resource id shown as a title, and a
     * String item is the text to encode as a QR code. An item of any other class falls back to the
     * transaction layout.
     */
    override fun getContentViewType(position: Int): Int = when (getItem(position)) {
        is BalanceAddressResponse -> R.layout.item_address_top
        is TransactionsResponse -> R.layout.item_detail_block_transaction
        is NativeAdsManager -> ADS_TYPE
        is Int -> R.layout.item_title
        is String -> R.layout.item_address_barcode
        is AdsItemView -> R.layout.item_ads_view_temp_mini
        else -> R.layout.item_detail_block_transaction
    }

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch checks both the holder class and the item class again, so an item whose
        // holder does not match is left unbound instead of failing a cast.
        when (getItemViewType(position)) {
            R.layout.item_title -> {
                if (holder is TitleAdapter.TitleViewHolder && getItem(position) is Int) {
                    val item = getItem(position) as Int
                    // The Int item is resolved as a string resource through the holder's context.
                    holder.tvTitle.text = holder.itemView.context.getString(item)
                }
            }
            R.layout.item_address_top -> {
                if (holder is AddressViewHolder && getItem(position) is BalanceAddressResponse) {
                    val item = getItem(position) as BalanceAddressResponse
                    holder.tvAddressTop.text = item.address
                    val flag = "1"
                    // The format is chosen by prefix, tested in this order. For example "bc1q..."
                    // fails "1" and "3", then matches "bc1" and gives BECH32. A bare "q" or "p"
                    // prefix is also read as a cash address, and a null address leaves the format
                    // text null.
                    holder.tvFormat.text = item.address?.let { address ->
                        when {
                            address.startsWith(flag) -> "BASE58 (P2PKH)"
                            address.startsWith("3") -> "BASE58 (P2SH)"
                            address.startsWith("bc1") -> "BECH32 (P2WPKH)"
                            address.startsWith("bitcoincash:q") || address.startsWith("q") -> "CASHADDR (P2PKH)"
                            address.startsWith("bitcoincash:p") || address.startsWith("p") -> "CASHADDR (P2SH)"
                            else -> "UNKNOWN"
                        }
                    }
                    holder.tvTransactionTop.text = numberFormat.format(item.txs)
                    // Amounts are divided by 1e8 for display, so a received value of 150000000
                    // shows as 1.5 followed by the item's type; a null received shows as null.
                    val received = item.received?.run { toDouble().div(1e8) }
                    holder.tvReceivedTop.text = "$received ${item.type}"
                    val send = item.received?.run { (this - item.confirmed!! - item.unconfirmed!!).toDouble().div(1e8) }
                    holder.tvSentTop.text = "$send ${item.type}"
                    // Balance is received minus sent, rounded to five significant digits
                    // half-even. For example 1.23456789 minus 0.2 gives 1.03456789, which becomes
                    // 1.0346. If received is null the balance is null, and a null sent counts as
                    // zero.
                    val balance = received?.let {
                        BigDecimal((it - (send ?: 0.0)).toString(), MathContext(5, RoundingMode.HALF_EVEN))
                    }
                    holder.tvBalanceTop.text = "$balance ${item.type}"
                    // Tapping the address copies it to the clipboard and shows a toast; a null
                    // address skips the copy but still shows the toast.
                    holder.tvAddressTop.setOnClickListener {
                        item.address?.copyToClipboard(it.context)
                        Toast.makeText(holder.itemView.context, "Copied", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            R.layout.item_detail_block_transaction -> {
                if (holder is TransactionViewHolder && getItem(position) is TransactionsResponse) {
                    val item = getItem(position) as TransactionsResponse
                    holder.tvHashTransaction.text = item.txid
                    holder.tvDateTransaction.text =
                        item.time?.run { DateFormatter.format(toLong() * 1000) }
                    // The fee uses the same 1e8 division as the address amounts, with the
                    // BigDecimal built from the double's string form.
                    holder.tvFeeTransaction.text = item.fee?.run { BigDecimal(toDouble().div(1e8).toString()) }
                        .toString() + " ${item.type}"
                    // Both nested adapters get the currency before their lists are submitted. They
                    // live in the holder, so a recycled row only swaps in the new lists.
                    holder.inputsAdapter.currency = item.type
                    holder.outputsAdapter.currency = item.type
                    holder.inputsAdapter.submitList(item.inputs)
                    holder.outputsAdapter.submitList(item.outputs)

                    // Zero is the only confirmation count shown as unconfirmed. Any other value,
                    // negative ones included, gets the count string and the confirmed colours
                    // below.
                    holder.chipConfirm.text = if (item.confirmation != 0) {
                        holder.itemView.context.getString(R.string.count_confirm, item.confirmation)
                    } else {
                        "UNCONFIRMED"
                    }
                    if (item.confirmation != 0) {
                        holder.chipConfirm.setTextColor(Color.parseColor("#00875a"))
                        holder.chipConfirm.chipBackgroundColor =
                            holder.itemView.context.getColorStateList(R.color.bg_confirm)
                    } else {
                        holder.chipConfirm.setTextColor(Color.parseColor("#d93b30"))
                        holder.chipConfirm.chipBackgroundColor =
                            holder.itemView.context.getColorStateList(R.color.from)
                    }
                    // The BTC chip is hidden on every bind in this adapter.
                    holder.chipBtc.gone()

                    // clickTx receives the txid, which may be null.
                    holder.tvHashTransaction.setOnClickListener {
                        clickTx.invoke(item.txid)
                    }
                }
            }
            R.layout.item_ads_view_temp_mini -> {
                if (holder is NativeAdViewHolder && getItem(position) is AdsItemView) {
                    val item = getItem(position) as AdsItemView
                    // Ad items carry an already built view, which the holder displays.
                    holder.showNativeView(item.view)
                }
            }
            R.layout.item_address_barcode -> {
                if (holder is AddressBarcodeViewHolder && getItem(position) is String) {
                    val item = activity
                    // Memory state is read from the system each time a barcode row binds. If the
                    // service lookup returns null, MemoryInfo keeps its default and lowMemory
                    // stays false, so the QR code is still drawn.
                    val memInfo = item.getSystemService(ActivityManager::class.java)
                    val mi = ActivityManager.MemoryInfo()
                    memInfo?.getMemoryInfo(mi)
                    val result = mi.lowMemory
                    // The QR code is only rendered when the device is not low on memory
                    if (!result){
                        val dataAddress = getItem(position) as String
                        val qrCodeWriter = MultiFormatWriter()
                        try {
                            // ZXing encodes the string as a 600 by 600 QR matrix; the null hints
                            // argument leaves its default settings.
                            val bitMatrix: BitMatrix = qrCodeWriter.encode(dataAddress, BarcodeFormat.QR_CODE, 600, 600, null)
                            val width: Int = bitMatrix.width
                            val height: Int = bitMatrix.height
                            val pixels = IntArray(width * height)
                            // Pixels are filled row by row: row i starts at offset i * width and
                            // bitMatrix[j, i] reads column j. In a 600-wide matrix, j = 5 and i =
                            // 2 land at index 1205.
                            for (i in 0 until height) {
                                val offset = i * width
                                for (j in 0 until width) {
                                    pixels[offset + j] = if (bitMatrix[j, i]) Color.BLACK else Color.WHITE
                                }
                            }
                            // setPixels with a stride of width copies the whole array into the
                            // bitmap in the same row-major layout.
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
                            holder.containerView.imgQr.setImageBitmap(bitmap)
                        } catch (e: WriterException) {
                            Timber.d(e)
                        }
                    } else{
                        // Under low memory the bind ends without setting any image.
                        return
                    }
                }
            }
        }
    }

    /**
     * ADS_TYPE and the mini ad layout both get a NativeAdViewHolder. Any other type, including
     * ones not produced by getContentViewType, gets a network state row wired to retryCallback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_address_top -> AddressViewHolder(parent.inflateView(R.layout.item_address_top))
            R.layout.item_address_barcode -> AddressBarcodeViewHolder(parent.inflateView(R.layout.item_address_barcode))
            // Each transaction holder receives the shared pool and the three click callbacks for
            // its nested lists.
            R.layout.item_detail_block_transaction -> TransactionViewHolder(
                parent.inflateView(R.layout.item_detail_block_transaction), recycledViewPool, clickMoreOut, clickMoreInt,clickAddress
            )
            R.layout.item_title -> TitleAdapter.TitleViewHolder(parent.inflateView(R.layout.item_title))
            ADS_TYPE, R.layout.item_ads_view_temp_mini -> {
                NativeAdViewHolder.create(parent)
            }
            else -> NetworkStateViewHolder.create(parent, retryCallback)
        }
    }

    /**
     * The holders implement LayoutContainer with itemView as the container, so the synthetic view
     * properties resolve against the row.
     */
    private class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
        override val containerView: View
            get() = itemView
    }

    private class AddressBarcodeViewHolder(view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
        override val containerView: View
            get() = itemView
    }


    /**
     * Holds the nested inputs and outputs lists for one transaction row. Its adapters are created
     * once and reused whenever the row is rebound.
     */
    private class TransactionViewHolder(
        view: View,
        viewPool: RecyclerView.RecycledViewPool,
        private val clickMoreOut: (String, List<OutputsItem>) -> Unit,
        private val clickMoreInt: (String, List<InputsItem>) -> Unit,
        private val clickAddress: (String,String?) -> Unit
    ) : RecyclerView.ViewHolder(view), LayoutContainer {
        override val containerView: View?
            get() = itemView

        /**
         * Although lazy, each adapter is built as soon as init assigns it, with false as the first
         * argument for both.
         */
        val inputsAdapter: InputsAdapter by lazy {
            InputsAdapter(false, clickMoreInt, clickAddress)
        }
        val outputsAdapter: OutputsAdapter by lazy {
            OutputsAdapter(false, clickMoreOut, clickAddress)
        }

        /**
         * Both nested lists use the pool passed in from DetailAdapter; groupFrom shows inputs and
         * groupTo shows outputs.
         */
        init {
            groupTo.setHasFixedSize(true)
            groupFrom.setHasFixedSize(true)
            groupTo.setRecycledViewPool(viewPool)
            groupFrom.setRecycledViewPool(viewPool)
            groupFrom.adapter = inputsAdapter
            groupTo.adapter = outputsAdapter
        }
    }


    companion object {

        /**
         * This view type is given only to NativeAdsManager items; onCreateViewHolder handles it
         * together with the mini ad layout.
         */
        private const val ADS_TYPE = 12323

        /**
         * The paged list uses this callback to decide which rows moved, changed or stayed when a
         * new list arrives.
         */
        private val DetailDiffCallback = object : DiffUtil.ItemCallback<Any>() {

            // Identity is keyed by address, txid or ad view. Every other old item, such as titles,
            // barcode strings and ad managers, matches only an equal new item.
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Items of different classes are never the same, because each early return rejects
                // a new item of another class.
                return when {
                    oldItem is BalanceAddressResponse -> {
                        if (newItem !is BalanceAddressResponse) return false
                        oldItem.address == newItem.address
                    }
                    oldItem is TransactionsResponse -> {
                        if (newItem !is TransactionsResponse) return false
                        oldItem.txid == newItem.txid
                    }
                    oldItem is AdsItemView -> {
                        if (newItem !is AdsItemView) return false
                        oldItem.view == newItem.view
                    }
                    else -> oldItem == newItem
                }
            }

            // Addresses and transactions are compared whole, so any changed field counts as
            // changed.
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                return when (oldItem) {
                    is BalanceAddressResponse -> {
                        if (newItem !is BalanceAddressResponse) return false
                        oldItem == newItem
                    }
                    is TransactionsResponse -> {
                        if (newItem !is TransactionsResponse) return false
                        oldItem == newItem
                    }
                    else -> (newItem is Int)
                }
            }
        }
    }
}
