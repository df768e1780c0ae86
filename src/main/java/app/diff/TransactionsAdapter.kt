/*
 * Binds a paged list of DataSource entries to three row kinds: native ad rows, hidden placeholder
 * rows, and transaction rows that show age, id and fee. getContentViewType picks a view type for
 * each entry, onCreateViewHolder builds the matching holder, and bindContentViewHolder fills it
 * in. Before casting, bindContentViewHolder checks both the holder type and the entry type again.
 * Tapping a transaction row passes its RecordsItem to clickTransaction, and retryCallback goes to
 * the network-state holder.
 */
package app.diff

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.livedata.DataSource
import app.ui.ads.NativeAdViewHolder
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.NumberPagedListAdapter
import app.ui.ads.PlaceholderViewHolder
import app.ui.ViewContainer as ListDecoration
import app.util.inflateView
import app.util.setGone
import com.blockchain.android.model.xlm.RecordsItem
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_tx_xlm.*
import java.math.BigDecimal
import java.math.MathContext
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.pow

/**
 * View type for DataSource.AdsItems. It is not a layout id, so onCreateViewHolder falls through to
 * a TransactionViewHolder, which binding then hides.
 */
private const val PLACEHOLDER2_ID = 12323

class TransactionsAdapter(
    private val retryCallback: () -> Unit,
    private val clickTransaction: (RecordsItem) -> Unit,
    private val type: String,
    private val clickAds: (String) -> Unit)
    : NumberPagedListAdapter<DataSource<RecordsItem>, RecyclerView.ViewHolder>(RecordDiffCallback.INSTANCE) {

    /**
     * US currency format fixed to exactly two decimals, so 3.5 prints as $3.50.
     */
    val numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    class TransactionViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView), LayoutContainer, ListDecoration.FullWidthItem {

        override val containerView: View
            get() = itemView

        override fun isFullWidth(): Boolean = true
    }

    override fun getContentViewType(position: Int): Int {
        return when (getItem(position)) {
            is DataSource.AdsItemView -> R.layout.item_ads
            is DataSource.AdsItems -> PLACEHOLDER2_ID
            else -> R.layout.item_tx_xlm
        }
    }

    /**
     * getContentViewType never returns item_network_state here. Any unmatched type, including
     * PLACEHOLDER2_ID, gets a TransactionViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_network_state -> NetworkStateViewHolder.create(parent, retryCallback)
            R.layout.item_ads -> NativeAdViewHolder.create(parent)
            else -> TransactionViewHolder(parent.inflateView(R.layout.item_tx_xlm))
        }

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            PLACEHOLDER2_ID -> {
                if((holder is PlaceholderViewHolder || holder is TransactionViewHolder) && getItem(position) is DataSource.AdsItems){
                    (getItem(position) as DataSource.AdsItems)

                        holder.itemView.setGone()

                }
            }
            R.layout.item_ads -> {
                if (holder is NativeAdViewHolder && getItem(position) is DataSource.AdsItemView) {
                    val view = (getItem(position) as DataSource.AdsItemView)
                    holder.showNativeView(view.view)
                }
            }           R.layout.item_tx_xlm -> {

                if(holder is TransactionViewHolder && getItem(position) is DataSource.Items<*> ){
                    val tx = (getItem(position) as DataSource.Items<*>).item as RecordsItem
                    with(holder) {
                        // createdAt is parsed as a UTC timestamp in yyyy-MM-dd'T'HH:mm:ss'Z' form.
                        // A null createdAt gives 1000 ms, and a null parse result gives 0.
                        val createdAtMilliSeconds = tx.createdAt?.let {
                            val sdf =
                                SimpleDateFormat(
                                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                    Locale.US
                                )
                            sdf.timeZone = TimeZone.getTimeZone("UTC")
                            sdf.parse(it)?.time ?: 0L
                        } ?: 1000L
                        tvAge.setTime(createdAtMilliSeconds)
                        tvId.text = tx.id

                        var fee: BigDecimal? = null
                        tx.feeCharged?.let {
                            // feeCharged is divided by 10^9, rebuilt as a BigDecimal from its
                            // Double text and multiplied by 100. For example, 100 becomes 1.0E-7,
                            // then toPlainString gives 0.00001000, shown with the type suffix.
                            val number: Double = it.toDouble() / 10.0.pow(9)
                            fee = BigDecimal(
                                number.toString(),
                                MathContext.UNLIMITED
                            )
                        }
                        tvFee
                            .text =  "${fee?.multiply(BigDecimal.valueOf(1_00))?.toPlainString()} $type"

                        // The listener captures this row's tx, so rebinding the holder to another
                        // item replaces the listener.
                        itemView.setOnClickListener {
                            clickTransaction(tx)
                        }
                    }
                }
            }
        }
    }
}
