/*
 * Binds a paged list of mixed items to the rows of a block detail screen: a block header, title
 * string resources, a previous/current/next block strip, native ad views and transactions.
 * getContentViewType maps each item's runtime class to a layout id, onCreateViewHolder builds the
 * holder for that id, and bindContentViewHolder checks both the holder class and the item class
 * again before it casts and fills the views. Integer amounts are divided by 100000000, turned into
 * BigDecimal through their string form, and multiplied by response.amount to get the currency
 * text. Every transaction holder shares one RecycledViewPool for its nested input and output
 * lists.
 */
package app.block.detail.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse
import com.blockchain.android.model.blockchain.tx.InputsItem
import com.blockchain.android.model.blockchain.tx.OutputsItem
import com.blockchain.android.model.blockchain.tx.TransactionsResponse
import com.blockchain.explorer.R
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdsManager
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_detail_block_head.*
import kotlinx.android.synthetic.main.item_detail_block_top.*
import kotlinx.android.synthetic.main.item_detail_block_transaction.*
import kotlinx.android.synthetic.main.item_title.*
import app.data.livedata.DataSource
import app.explorer.detail.adapter.InputsAdapter
import app.explorer.detail.adapter.OutputsAdapter
import app.transactions.btc.BtcTransactionDataSource.TopBlockView as TopView
import app.ui.ads.NativeAdViewHolder
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.NumberPagedListAdapter
import app.ui.ads.PlaceholderViewHolder
import app.util.DateFormatter
import app.util.formatCurrency
import app.util.inflateView
import app.util.setGone
import timber.log.Timber
import java.math.BigDecimal
import java.math.MathContext
import java.text.NumberFormat
import java.util.Locale

/**
 * retryCallback goes only to the network-state holder; the other three callbacks are handed to
 * each TransactionViewHolder and from there to its nested input and output adapters.
 */
class BlockDetailAdapter(
    private val retryCallback: () -> Unit,
    private val clickMoreOutputs: (String, List<OutputsItem?>) -> Unit,
    private val clickMoreInputs: (String, List<InputsItem?>) -> Unit,
    private val clickAddress: (String, String?) -> Unit
) :
    NumberPagedListAdapter<Any, RecyclerView.ViewHolder>(TransactionDiffCallback.INSTANCE) {

    /**
     * Always exactly two fraction digits with US grouping, so 1234.5 becomes "1,234.50"; because
     * bits, size and nonce go through it too, they also show ".00".
     */
    private val numberFormat3 = NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    /**
     * The first matching branch wins, and any item no branch recognises, TransactionsResponse
     * included, gets the transaction layout.
     */
    override fun getContentViewType(position: Int): Int =
        when {
            getItem(position) is BtcBlocksResponse -> R.layout.item_detail_block_head
            getItem(position) is Int -> R.layout.item_title
            getItem(position) is TopView -> R.layout.item_detail_block_top
            getItem(position) is DataSource.AdsItemView -> R.layout.item_ads
            // view type of native ad placeholders
            getItem(position) is NativeAdsManager -> 12323
            else -> R.layout.item_detail_block_transaction
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_network_state -> NetworkStateViewHolder.create(parent, retryCallback)
            R.layout.item_title -> TitleViewHolder(parent.inflateView(R.layout.item_title))
            R.layout.item_detail_block_head -> BlockHeadViewHolder(parent.inflateView(R.layout.item_detail_block_head))
            R.layout.item_detail_block_top -> BlockTopViewHolder(parent.inflateView(R.layout.item_detail_block_top))
            R.layout.item_ads -> NativeAdViewHolder.create(parent)
            else -> TransactionViewHolder(
                parent.inflateView(R.layout.item_detail_block_transaction),
                clickMoreOutputs, clickMoreInputs, clickAddress
            ).also {
                // Both nested lists draw from the adapter-wide pool, so input and output row views
                // can be reused across different transaction rows.
                it.groupTo.setRecycledViewPool(recycledViewPool)
                it.groupFrom.setRecycledViewPool(recycledViewPool)
            }
        }

    @SuppressLint("SetTextI18n")
    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch binds only when the holder and the item both have the expected class; on a
        // mismatch the holder keeps whatever it showed before.
        when (getItemViewType(position)) {
            R.layout.item_detail_block_head -> {
                if (holder is BlockHeadViewHolder && (getItem(position) is BtcBlocksResponse)) {
                    val response = getItem(position) as BtcBlocksResponse
                    holder.tvHash.text = response.hash

                    holder.tvConfirm.text = response.confirmation.toString()
                    holder.tvNumberTransactions.text = response.tx?.size.toString()

                    // A null difficulty shows "N/A" instead of a number.
                    response.difficulty?.let {
                        holder.tvDifficulty.text = numberFormat3.format(it)
                    } ?: run {
                        holder.tvDifficulty.text = "N/A"
                    }

                    holder.tvMerkle.text = response.merkle
                    holder.tvVersion.text = response.version?.toString()
                    holder.tvBits.text = numberFormat3.format(response.bits)
                    if (response.weight != null) {
                        holder.tvWeight.text = numberFormat3.format(response.weight) + " WU"
                    } else {
                        holder.tvWeight.text = "N/A"
                    }
                    holder.tvSize.text = numberFormat3.format(response.size) + " bytes"
                    holder.tvNonce.text = numberFormat3.format(response.nonce)
                    // For example, outputs of 250000000 gives 2.5; building the BigDecimal from
                    // the double's string keeps it at "2.5" instead of the double's exact binary
                    // value.
                    val total = response.outputs?.let { it.toDouble() / 100000000 }

                    val volume = total?.let { BigDecimal(it.toString(), MathContext.UNLIMITED) }
                    holder.tvVolume.text = volume?.let { "${it.toPlainString()} ${response.type}" } ?: "N/A"

                    // With no volume, the price is multiplied by zero, so the line still shows the
                    // symbol followed by a zero amount; with amount 40000 and volume 2.5 it shows
                    // 100000.0 passed through formatCurrency.
                    val volumeInCurrency = BigDecimal(
                        response.amount.toString(),
                        MathContext.UNLIMITED
                    ).multiply(volume ?: BigDecimal.ZERO)
                    holder.tvVolumeCurrency.text =
                        "${response.symbol}${volumeInCurrency.toPlainString().formatCurrency()}"
                    // The block reward and the fee below use the same divide, convert and multiply
                    // steps as the volume.
                    val totalReward = response.subsidy?.let { it.toDouble() / 100000000 }

                    val reward = totalReward?.let { BigDecimal(it.toString(), MathContext.UNLIMITED) }
                    holder.tvBlockReward.text = "${reward?.toPlainString()} ${response.type}"

                    val rewardInCurrency = BigDecimal(
                        response.amount.toString(),
                        MathContext.UNLIMITED
                    ).multiply(reward ?: BigDecimal.ZERO)
                    holder.tvBlockRewardCurrency.text =
                        "${response.symbol}${rewardInCurrency.toPlainString().formatCurrency()}"

                    val totalFee = response.fees?.let { it.toDouble() / 100000000 }

                    val fee = totalFee?.let { BigDecimal(it.toString(), MathContext.UNLIMITED) }
                    holder.tvFee.text = "${fee?.toPlainString()} ${response.type}"

                    val feeInCurrency = BigDecimal(
                        response.amount.toString(),
                        MathContext.UNLIMITED
                    ).multiply(fee ?: BigDecimal.ZERO)
                    holder.tvFeeCurrency.text =
                        "${response.symbol}${feeInCurrency.toPlainString().formatCurrency()}"

                    // Time is in seconds and is multiplied by 1000 before formatting, so
                    // 1600000000 becomes 1600000000000 milliseconds.
                    holder.tvTime.text = response.time?.let { DateFormatter.format(it.toLong().times(1000)) }

                    // A new listener is set on every bind, so a recycled header copies the hash of
                    // the block it shows now.
                    holder.tvHash.setOnClickListener(CopyHashClickListener(holder, response))
                }
            }
            R.layout.item_detail_block_transaction -> {
                if (holder is TransactionViewHolder &&
                    (getItem(position) is TransactionsResponse)
                ) {
                    val response = getItem(position) as TransactionsResponse
                    holder.tvHashTransaction.text = response.txid
                    holder.tvDateTransaction.text =
                        response.time?.let { DateFormatter.format(it.toLong().times(1000)) }
                    val totalFee = response.fee?.let { it.toDouble() / 100000000 }

                    holder.tvFeeTransaction.text =
                        "${totalFee?.toBigDecimal(MathContext.UNLIMITED)
                            ?.toPlainString()} ${response.type}"

                    // Both nested adapters get their currency before submitList, so the rows they
                    // bind use this transaction's type.
                    holder.itemAdapter.currency = response.type

                    holder.inputsAdapter.currency = response.type

                    holder.inputsAdapter.submitList(response.inputs)
                    holder.itemAdapter.submitList(response.outputs)
                    // Output values with a null value count as 0, and the sum is kept as a Long in
                    // the same integer units as the values.
                    var totalOutputsValue = 0L
                    response.outputs?.forEach {
                        totalOutputsValue += it.value ?: 0L
                    }
                    // For example, outputs summing to 150000000 give 1.5, and with amount 20000
                    // the currency value is 30000.0.
                    val valueCurrency = BigDecimal(
                        response.amount.toString(),
                        MathContext.UNLIMITED
                    ).multiply(BigDecimal((totalOutputsValue.toDouble() / 100000000).toString(), MathContext.UNLIMITED))
                    val btcInCurrency =
                            "${response.symbol}${valueCurrency.toPlainString().formatCurrency()}"
                    holder.chipBtc.text =
                        "${BigDecimal((totalOutputsValue.toDouble() / 100000000).toString(), MathContext.UNLIMITED)
                            .toPlainString()} ${response.type} ($btcInCurrency)"
                    // Zero confirmations shows the literal "UNCONFIRMED"; any other count,
                    // negative ones included, goes into the count_confirm string.
                    holder.chipConfirm.text = if (response.confirmation != 0) {
                        holder.itemView.context.getString(R.string.count_confirm, response.confirmation)
                    } else {
                        "UNCONFIRMED"
                    }
                    // Uses the same zero test as the text above, so the chip's text and colours
                    // always agree.
                    if (response.confirmation != 0) {
                        holder.chipConfirm.setTextColor(Color.parseColor("#00875a"))
                        holder.chipConfirm.chipBackgroundColor = holder.itemView.context.getColorStateList(R.color.bg_confirm)
                    } else {
                        holder.chipConfirm.setTextColor(Color.parseColor("#d93b30"))
                        holder.chipConfirm.chipBackgroundColor = holder.itemView.context.getColorStateList(R.color.from)
                    }
                    // Tapping the transaction hash opens that transaction's detail screen.
                    holder.tvHashTransaction.setOnClickListener(TransactionClickListener(response))
                }
            }
            R.layout.item_detail_block_top -> {
                if (holder is BlockTopViewHolder &&
                    (getItem(position) is TopView)
                ) {
                    val item = getItem(position) as TopView
                    with(item.block) {
                        // For height 100 the strip reads 99, 100 and 101; a null height leaves all
                        // three number texts null.
                        holder.tvPreBlock.text = height?.minus(1)?.toString()
                        holder.tvBlockH.text = height?.toString()
                        // While the block is being mined, the next-block slot shows the mining
                        // label instead of height plus one, and the icon below switches to match.
                        holder.txMining.text = if (isMining) {
                            holder.itemView.context.getString(R.string.mining)
                        } else {
                            height?.plus(1)?.toString()
                        }
                        holder.imageView5.setImageResource(
                            if (!isMining) {
                                R.drawable.ic_block_selected
                            } else {
                                R.drawable.ic_block_mining
                            }
                        )
                    }
                }
            }
            R.layout.item_title -> {
                if (holder is TitleViewHolder &&
                    (getItem(position) is Int)
                ) {
                    val response = getItem(position) as Int
                    // The Int item is a string resource id and is resolved against the row's
                    // context.
                    holder.tvTitle.text = holder.itemView.context.getString(response)
                }
            }
            R.layout.item_ads -> {
                if (holder is NativeAdViewHolder &&
                    (getItem(position) is DataSource.AdsItemView)
                ) {
                    val response = getItem(position) as DataSource.AdsItemView
                    holder.showNativeView(response.view)
                }
            }
            12323 -> {
                if (holder is PlaceholderViewHolder &&
                    (getItem(position) is NativeAdsManager)
                ) {
                    val adManager = getItem(position) as NativeAdsManager
                    // Takes the next ad from the manager; if none is available or the ad has been
                    // invalidated, the placeholder row is hidden.
                    var ad: NativeAdBase? = adManager.nextNativeAd()

                    Timber.d("Ads ${adManager.uniqueNativeAdCount}")
                    if (ad == null || ad.isAdInvalidated) {
                        holder.itemView.setGone()
                    } else {
                        throw NullPointerException()
                    }
                }
            }
        }
    }

    /**
     * It is declared after onCreateViewHolder but is set up during construction, before
     * RecyclerView can ask for any holder.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    class BlockHeadViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
    class BlockTopViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
    class TitleViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    /**
     * Holds one transaction row, with a nested list for inputs (groupFrom) and one for outputs
     * (groupTo).
     */
    class TransactionViewHolder constructor(
        override val containerView: View,
        private val clickMoreOutputs: (String, List<OutputsItem?>) -> Unit,
        private val clickMoreInputs: (String, List<InputsItem?>) -> Unit,
        private val clickAddress: (String, String?) -> Unit
    ) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        /**
         * Lazy, but created at once when init assigns it to groupTo; the same holds for
         * inputsAdapter and groupFrom.
         */
        val itemAdapter: OutputsAdapter by lazy {
            OutputsAdapter(false, clickMoreOutputs, clickAddress)
        }

        val inputsAdapter: InputsAdapter by lazy {
            InputsAdapter(false, clickMoreInputs, clickAddress)
        }

        init {
            // Fixed size lets the nested lists skip re-measuring themselves when only their
            // contents change.
            groupTo.setHasFixedSize(true)
            groupFrom.setHasFixedSize(true)
            groupFrom.adapter = inputsAdapter
            groupTo.adapter = itemAdapter
        }
    }
}
