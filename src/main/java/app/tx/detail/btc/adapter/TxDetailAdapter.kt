/*
 * Binds a paged, mixed list of transaction rows into a RecyclerView: a summary card with nested
 * input and output lists, a details table, single input and output rows, titles, ads and
 * network-state rows. getContentViewType maps each TxItem subtype to a layout id,
 * onCreateViewHolder turns that id into a holder, and bindContentViewHolder switches on the same
 * id to fill the holder's views. Each bind branch first checks that both the item and the holder
 * have the expected types, and returns quietly otherwise. Amounts are divided by 100,000,000
 * before display, and DIFF_CALLBACK tells the paging base class which rows stay the same across
 * list updates.
 */
package app.tx.detail.btc.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds.chipBtc
import app.di.ViewIds.chipConfirm
import app.di.ViewIds.groupFrom
import app.di.ViewIds.groupTo
import app.di.ViewIds.imgCopyInput
import app.di.ViewIds.imgCopyOutput
import app.di.ViewIds.tvBits
import app.di.ViewIds.tvConfirm
import app.di.ViewIds.tvDateTransaction
import app.di.ViewIds.tvDifficulty
import app.di.ViewIds.tvFeeTransaction
import app.di.ViewIds.tvHash
import app.di.ViewIds.tvHashTransaction
import app.di.ViewIds.tvInputAddress
import app.di.ViewIds.tvInputDetail
import app.di.ViewIds.tvInputIndex
import app.di.ViewIds.tvInputPk
import app.di.ViewIds.tvInputSg
import app.di.ViewIds.tvInputValue
import app.di.ViewIds.tvMerkle
import app.di.ViewIds.tvMiner
import app.di.ViewIds.tvNonce
import app.di.ViewIds.tvNumberTransactions
import app.di.ViewIds.tvOutAddress
import app.di.ViewIds.tvOutDetail
import app.di.ViewIds.tvOutIndex
import app.di.ViewIds.tvOutPk
import app.di.ViewIds.tvOutValue
import app.di.ViewIds.tvSize
import app.di.ViewIds.tvTime
import app.di.ViewIds.tvTitle
import app.di.ViewIds.tvVersion
import app.di.ViewIds.tvVolume
import app.di.ViewIds.tvWeight
import app.di.ViewIds.viewWitness
import app.explorer.detail.adapter.InputsAdapter
import app.explorer.detail.adapter.OutputsAdapter
import app.pagination.config.TxDetailDataSource.TxItem
import app.ui.ads.NativeAdViewHolder
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.NumberPagedListAdapter
import app.ui.ads.PlaceholderViewHolder
import app.util.copyToClipboard
import app.util.format
import app.util.inflateView
import app.util.setGone
import app.util.setInvisible
import app.util.setVisible
import com.blockchain.android.model.blockchain.tx.InputsItem
import com.blockchain.android.model.blockchain.tx.OutputsItem
import com.blockchain.explorer.R
import com.google.android.material.chip.Chip
import kotlinx.android.extensions.LayoutContainer
import java.math.BigDecimal
import java.math.MathContext
import java.text.NumberFormat
import java.util.Locale

/**
 * The four callbacks are passed on, not called here. retryCallback goes to the network-state row.
 * clickAddress goes to single input and output rows and to the summary card's nested adapters.
 * clickMoreOut and clickMoreInt go only to those nested adapters.
 */
class TxDetailAdapter(
    private val retryCallback: () -> Unit,
    private val clickAddress: (currency: String, address: String?) -> Unit,
    private val clickMoreOut: (currency: String, list: List<OutputsItem>) -> Unit,
    private val clickMoreInt: (currency: String, list: List<InputsItem>) -> Unit
) : NumberPagedListAdapter<TxItem, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * One pool is shared by the groupTo and groupFrom lists of every BlockHolder built here, so
     * nested rows that scroll away on one summary card can be reused by another instead of being
     * inflated again.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Layout ids double as view types, so onCreateViewHolder and bindContentViewHolder can switch
     * on the same value. TitleItem, and any other subtype, falls into the else branch and uses
     * item_title.
     */
    override fun getContentViewType(position: Int): Int = when (getItem(position)) {
        is TxItem.SummaryItem -> R.layout.item_detail_block_transaction
        is TxItem.DetailsItem -> R.layout.item_transaction_details
        is TxItem.OutputItem -> R.layout.item_transaction_detail_output
        is TxItem.InputItem -> R.layout.item_transaction_detail_input
        is TxItem.AdsItem2 -> R.layout.item_ads
        // raw view type used for the ads placeholder item
        is TxItem.AdsManageItem -> 12323
        else -> R.layout.item_title // case is TxItem.TitleItem
    }

    /**
     * Each call builds a new US-locale formatter fixed at two fraction digits, so 12.3456 prints
     * as 12.35 and 1234 prints as 1,234.00.
     */
    fun getNumberFormat(): NumberFormat {
        val formatter: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
        formatter.minimumFractionDigits = 2
        formatter.maximumFractionDigits = 2
        return formatter
    }

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getContentViewType never yields item_network_state, so this type comes from the base
        // class. Its holder already got retryCallback in onCreateViewHolder, and the method
        // returns before getItem is called.
        if (getItemViewType(position) == R.layout.item_network_state) return
        val item = getItem(position)
        when (getItemViewType(position)) {
            R.layout.item_detail_block_transaction -> {
                // Both guards make the smart casts below possible. If the item and holder types
                // don't match, the row keeps whatever it showed from its last bind and nothing is
                // thrown.
                if (item !is TxItem.SummaryItem) return
                if (holder !is BlockHolder) return
                holder.apply {
                    // Passing 0 for all four sides removes any compound drawable from the hash
                    // text.
                    findViewById<AppCompatTextView>(tvHashTransaction)
                        .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                    findViewById<AppCompatTextView>(tvHashTransaction)
                        .text = item.hash

                    // date is read as seconds, so multiplying by 1000 gives the milliseconds
                    // passed to format. A null date sets null text, which a TextView shows as
                    // empty.
                    findViewById<TextView>(tvDateTransaction)
                        .text = item.date?.toLong()?.times(1000)?.format()

                    // Dividing a fee of 2500 gives the Double 2.5E-5, which Double.toString prints
                    // in scientific form. The next step rebuilds it as a BigDecimal and uses
                    // toPlainString to show 0.000025.
                    var fee = item.fee?.toDouble()?.div(100_000_000)

                    findViewById<TextView>(tvFeeTransaction)
                        .text = "${fee?.let {
                        BigDecimal(
                            it.toString(),
                            MathContext.UNLIMITED
                        ).toPlainString()
                    }} ${item.type}"

                    // Holders are recycled, so the nested adapters' currency and lists are
                    // replaced on every bind to match this item.
                    fromAdapter.currency = item.type
                    toAdapter.currency = item.type

                    fromAdapter.submitList(item.inputs)
                    toAdapter.submitList(item.outputs)

                    // Sums every output value, counting a null value as 0 and a null list as 0
                    // overall. Outputs of 100000000 and 50000000 sum to 150000000, which the chip
                    // below shows as 1.5 followed by the type.
                    val valueChip = item.outputs?.fold(0L, { acc: Long, outputsItem: OutputsItem ->
                        acc + (outputsItem.value ?: 0L)
                    }) ?: 0L
                    findViewById<Chip>(chipBtc).setText("${valueChip.toDouble().div(
                        100_000_000)} ${item.type}")

                    // Any count other than exactly 0, null included, picks the confirmed text,
                    // color and bg_confirm background. Only 0 picks UNCONFIRMED, the other color
                    // and the from background.
                    findViewById<Chip>(chipConfirm).run {
                        text = if (item.confirmations != 0)
                            context.getString(R.string.count_confirm, item.confirmations)
                        else "UNCONFIRMED"

                        setTextColor(
                            if (item.confirmations != 0) Color.parseColor("#00875a") else Color.parseColor(
                                "#d93b30"
                            )
                        )

                        chipBackgroundColor = context.getColorStateList(
                            if (item.confirmations != 0) R.color.bg_confirm else R.color.from
                        )
                    }
                }
            }
            R.layout.item_transaction_details -> {
                if (item !is TxItem.DetailsItem) return
                if (holder !is TransactionHolder) return

                holder.apply {
                    findViewById<AppCompatTextView>(tvHash)
                        .text = item.hash
                    // A null count passes this test and reads as confirmed; only exactly 0 shows
                    // Unconfirmed. The same test picks the text color below.
                    findViewById<TextView>(tvConfirm)
                        .text = if (item.confirmations == null || item.confirmations != 0)
                        itemView.context.getString(R.string.confirmed)
                    else
                        "Unconfirmed"

                    findViewById<TextView>(tvConfirm)
                        .setTextColor(
                            if (item.confirmations == null || item.confirmations != 0)
                                Color.parseColor("#00875a") else Color.parseColor("#d93b30")
                        )

                    // Several views here show fields unrelated to their ids: tvNumberTransactions
                    // gets the block, tvDifficulty the confirmation count, tvMiner and tvMerkle
                    // the input and output totals, tvVersion the fee, and tvBits and tvNonce the
                    // fee rates.
                    findViewById<TextView>(tvTime).text = item.time
                    findViewById<TextView>(tvVolume).text = item.value
                    findViewById<TextView>(tvNumberTransactions).text = item.block?.toString()

                    findViewById<TextView>(tvDifficulty).text = item.confirmations?.toString()
                    findViewById<TextView>(tvMiner).text =
                        item.totalInput?.let {
                            "$it ${item.type}"
                        }
                    findViewById<TextView>(tvMerkle).text =
                        item.totalOutput?.let { "$it ${item.type}" }

                    // Uses the same conversion as the summary fee: divide by 100,000,000, then
                    // print through BigDecimal.toPlainString so there is no scientific notation. A
                    // null fee leaves the text empty.
                    findViewById<TextView>(tvVersion).text =
                        item.fee?.toDouble()?.div(100_000_000)?.let { "${BigDecimal(it.toString(), MathContext.UNLIMITED).toPlainString()} ${item.type}" }

                    // Fee rates go through the two-digit formatter, so a rate of 12.3456 shows as
                    // 12.35 sat/B.
                    findViewById<TextView>(tvBits).text =
                        getNumberFormat()?.format(item.feeByte)?.let { "$it sat/B" }

                    findViewById<TextView>(tvNonce).text =
                        getNumberFormat()?.format(item.feeWeight)?.let { "$it sat/WU" }

                    findViewById<TextView>(tvSize).text = item.size?.let { "$it bytes" }

                    // Unlike the fields above, a missing weight shows N/A instead of empty text.
                    findViewById<TextView>(tvWeight).text =
                        item.weight?.let { getNumberFormat()?.format(it) } ?: "N/A"
                }
            }
            R.layout.item_transaction_detail_output -> {
                if (item !is TxItem.OutputItem) return
                if (holder !is OutputHolder) return

                holder.apply {
                    // The index shown comes from item.position, not from the holder's adapter
                    // position.
                    findViewById<AppCompatTextView>(tvOutIndex)
                        .text = item.position.toString()
                    findViewById<TextView>(tvOutAddress)
                        .text = item.outputsItem.address
                    // Only spent == true reads as spent; false and null both read as unspent.
                    findViewById<TextView>(tvOutDetail)
                        .text = itemView.context.getString(if (item.outputsItem.spent == true) R.string.spent else R.string.unspent)
                    if (item.outputsItem.value != null) {
                        // A value of 50000 becomes the string 5.0E-4 as a Double and 0.00050 after
                        // toPlainString, which keeps the scale of the parsed string.
                        val number =
                            BigDecimal(
                                item.outputsItem.value.toDouble().div(100_000_000).toString(),
                                MathContext.UNLIMITED
                            )
                        findViewById<TextView>(tvOutValue).text =
                            "${number.toPlainString()} ${item.type}"
                    } else {
                        findViewById<TextView>(tvOutValue).text = "N/A"
                    }
                    findViewById<TextView>(tvOutPk).text = item.outputsItem.pkscript
                    // Both branches set or clear the copy icon and the address click listener.
                    // Without this, a recycled holder would keep the previous row's address and
                    // listener.
                    if (item.outputsItem.address != null) {
                        findViewById<AppCompatImageView>(imgCopyOutput).setVisible()
                        findViewById<AppCompatImageView>(imgCopyOutput).setOnClickListener {
                            item.outputsItem.address.copyToClipboard(it.context)
                            Toast.makeText(itemView.context, "Copied", Toast.LENGTH_SHORT).show()
                        }

                        findViewById<TextView>(tvOutAddress)
                            .setOnClickListener {
                                clickAddress(item.type, item.outputsItem.address)
                            }
                    } else {
                        findViewById<AppCompatImageView>(imgCopyOutput).setInvisible()
                        findViewById<TextView>(tvOutAddress).text = "N/A"
                        // Removing the listener keeps a tap on N/A from calling clickAddress with
                        // an address left over from an earlier bind.
                        findViewById<TextView>(tvOutAddress).setOnClickListener(null)
                    }
                }
            }
            R.layout.item_transaction_detail_input -> {
                if (item !is TxItem.InputItem) return
                if (holder !is InputHolder) return
                holder.apply {
                    findViewById<AppCompatTextView>(tvInputIndex)
                        .text = item.position.toString()
                    // tvInputDetail always shows the outputs string resource, whatever the input
                    // is.
                    findViewById<TextView>(tvInputDetail)
                        .text = itemView.context.getString(R.string.outputs)

                    findViewById<TextView>(tvInputAddress)
                        .text = item.inputsItem.address

                    // Same conversion as for outputs: 2500 gives 2.5E-5, which becomes 0.000025
                    // after toPlainString.
                    if (item.inputsItem.value != null) {
                        val number =
                            item.inputsItem.value.toDouble().div(100_000_000).toString()
                        val fee =
                            BigDecimal(number, MathContext.UNLIMITED).toPlainString()
                        findViewById<TextView>(tvInputValue).text = "$fee ${item.type}"
                    } else {
                        findViewById<TextView>(tvInputValue).text = "N/A"
                    }
                    findViewById<TextView>(tvInputPk).text = item.inputsItem.pkscript
                    findViewById<TextView>(tvInputSg).text = item.inputsItem.sigscript


                    // Witness rows are rebuilt on each bind. Without clearing first, a recycled
                    // holder would keep the previous input's witnesses and append the new ones
                    // after them.
                    findViewById<LinearLayout>(viewWitness).removeAllViews()
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // setMargins takes pixels, so each witness row gets a fixed 15-pixel top gap
                    // that is not scaled for screen density.
                    params.setMargins(0, 15, 0, 0)
                    // Each witness string gets its own inflated item_witness view. A null list
                    // adds none, and every added row shares the one params object.
                    item.inputsItem.witness?.forEach { witness ->
                        val view = LayoutInflater.from(holder.itemView.context)
                            .inflate(R.layout.item_witness, itemView.findViewById<RecyclerView>(groupFrom), false)
                        view.findViewById<TextView>(R.id.tvWitness).text = witness
                        findViewById<LinearLayout>(viewWitness).addView(view, params)
                    }

                    if (item.inputsItem.address != null) {
                        findViewById<AppCompatImageView>(imgCopyInput).setVisible()
                        findViewById<AppCompatImageView>(imgCopyInput).setOnClickListener {
                            item.inputsItem.address.copyToClipboard(it.context)
                            Toast.makeText(itemView.context, "Copied", Toast.LENGTH_SHORT).show()
                        }

                        findViewById<TextView>(tvInputAddress).setOnClickListener {
                            clickAddress(item.type, item.inputsItem.address)
                        }
                    } else {
                        findViewById<AppCompatImageView>(imgCopyInput).setInvisible()
                        findViewById<TextView>(tvInputAddress).text = "N/A"
                        findViewById<TextView>(tvInputAddress).setOnClickListener(null)
                    }
                }
            }
            R.layout.item_ads -> {
                if (item !is TxItem.AdsItem2) return
                if (holder !is NativeAdViewHolder) return
                // Hands this row's ad object to the native-ad holder for display.
                holder.showNativeView(item.adsItem.ad)
            }
            12323 -> {
                if (item !is TxItem.AdsManageItem) return
                if (holder !is PlaceholderViewHolder) return
                // Placeholder rows are hidden with setGone rather than filled with content.
                holder.itemView.setGone()
            }
            else -> {
                if (item !is TxItem.TitleItem) return
                if (holder !is TitleHolder) return

                // item.title is a string resource id, resolved with the row's context.
                holder.findViewById<TextView>(tvTitle).text =
                    holder.itemView.context.getString(item.title)
            }
        }
    }


    /**
     * Builds a holder for each layout-id view type from getContentViewType, plus
     * item_network_state. Only the summary holder receives the shared pool and the click
     * callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_transaction_details -> {
                TransactionHolder(parent.inflateView(R.layout.item_transaction_details))
            }
            R.layout.item_detail_block_transaction -> {
                val holder = BlockHolder(
                    parent.inflateView(R.layout.item_detail_block_transaction),
                    clickMoreOut,
                    clickMoreInt,
                    clickAddress
                )
                // The pool is attached right after construction, before any bind submits lists to
                // the nested adapters.
                holder.findViewById<RecyclerView>(groupTo).setRecycledViewPool(recycledViewPool)
                holder.findViewById<RecyclerView>(groupFrom).setRecycledViewPool(recycledViewPool)
                holder
            }
            R.layout.item_transaction_detail_output -> {
                val holder = OutputHolder(parent.inflateView(R.layout.item_transaction_detail_output))
                holder
            }
            R.layout.item_transaction_detail_input -> {
                val holder = InputHolder(parent.inflateView(R.layout.item_transaction_detail_input))
                holder
            }
            R.layout.item_ads -> NativeAdViewHolder.create(parent)
            R.layout.item_network_state -> NetworkStateViewHolder(
                parent.inflateView(R.layout.item_network_state), retryCallback
            )
            else -> {
                // Any other view type, item_title included, gets a TitleHolder.
                val holder =
                    TitleHolder(parent.inflateView(R.layout.item_title))
                holder
            }
        }
    }

    companion object {
        /**
         * The paging base class uses this callback to match rows between old and new list
         * versions.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TxItem>() {
            // Relies on the TxItem's equals, so any field that equals compares will cause the row
            // to rebind.
            override fun areContentsTheSame(oldItem: TxItem, newItem: TxItem): Boolean {
                return oldItem == newItem
            }

            // Two rows count as the same only within one subtype, matched by a key: hash for
            // summary and details rows, txid for inputs, pkscript for outputs, and the ad object
            // for ads. Two titles always match. AdsManageItem rows, and any mix of subtypes, never
            // match.
            override fun areItemsTheSame(oldItem: TxItem, newItem: TxItem): Boolean =
                when {
                    oldItem is TxItem.SummaryItem && newItem is TxItem.SummaryItem ->
                        oldItem.hash == newItem.hash
                    oldItem is TxItem.DetailsItem && newItem is TxItem.DetailsItem ->
                        oldItem.hash == newItem.hash
                    oldItem is TxItem.InputItem && newItem is TxItem.InputItem ->
                        oldItem.inputsItem.txid == newItem.inputsItem.txid
                    oldItem is TxItem.OutputItem && newItem is TxItem.OutputItem ->
                        oldItem.outputsItem.pkscript == newItem.outputsItem.pkscript
                    oldItem is TxItem.AdsItem2 && newItem is TxItem.AdsItem2 ->
                        oldItem.adsItem.ad == newItem.adsItem.ad
                    oldItem is TxItem.TitleItem && newItem is TxItem.TitleItem -> true
                    else -> false
                }

        }
    }

    /**
     * Holders like this one only supply containerView for LayoutContainer. Every view lookup goes
     * through the itemView findViewById extension at the end of the file.
     */
    class TransactionHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    /**
     * Summary card holder that owns two nested lists: groupFrom shows inputs through fromAdapter,
     * and groupTo shows outputs through toAdapter. Each adapter is built with false and the
     * callbacks passed in from TxDetailAdapter.
     */
    class BlockHolder(
        override val containerView: View,
        private val clickMoreOut: (String, List<OutputsItem>) -> Unit,
        private val clickMoreInt: (String, List<InputsItem>) -> Unit,
        private val clickAddress: (currency: String, address: String?) -> Unit
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /**
         * Declared lazy, but init reads both adapters, so they are created as soon as the holder
         * is.
         */
        val fromAdapter: InputsAdapter by lazy {
            InputsAdapter(false, clickMoreInt, clickAddress)
        }

        val toAdapter: OutputsAdapter by lazy {
            OutputsAdapter(false, clickMoreOut, clickAddress)
        }

        /**
         * setHasFixedSize tells each nested RecyclerView that its own size does not depend on its
         * adapter contents, so changes to its contents don't trigger a full relayout of it.
         */
        init {
            findViewById<RecyclerView>(groupTo).setHasFixedSize(true)
            findViewById<RecyclerView>(groupFrom).setHasFixedSize(true)

            findViewById<RecyclerView>(groupFrom).adapter = fromAdapter
            findViewById<RecyclerView>(groupTo).adapter = toAdapter
        }
    }

    class TitleHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    class PlainHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    class OutputHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    class InputHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer
}

// Looks up a view inside the holder's item view.
private fun <T : View> RecyclerView.ViewHolder.findViewById(id: Int): T = itemView.findViewById(id)
