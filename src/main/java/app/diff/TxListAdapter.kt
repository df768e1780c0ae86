/*
 * Shows a paged list of transactions for one coin mixed with native ad rows and hidden placeholder
 * rows. getContentViewType picks a view type for each DataSource kind, and onCreateViewHolder
 * inflates the matching holder. bindContentViewHolder fills transaction rows with the time, id,
 * summed input amount labelled with type, and its fiat value. A tap passes the whole
 * TransactionsResponse to clickTransaction. Rows are diffed with TransactionDiffCallback.INSTANCE.
 */
package app.diff

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.blockchain.android.model.blockchain.tx.TransactionsResponse
import com.blockchain.android.ui.widget.ShortTimeView
import com.blockchain.explorer.R
import kotlinx.android.extensions.LayoutContainer
import java.math.BigDecimal
import java.math.MathContext
import java.text.NumberFormat
import java.util.Locale

/**
 * type is appended as the unit label after the amount, and retryCallback only reaches
 * network-state holders.
 */
class TxListAdapter(
    val retryCallback: () -> Unit,
    val clickTransaction: (TransactionsResponse) -> Unit,
    val type: String,
    val clickAds: (String) -> Unit
) : NumberPagedListAdapter<DataSource<TransactionsResponse>, RecyclerView.ViewHolder>(
    TransactionDiffCallback.INSTANCE
) {

    /**
     * One formatter is shared by every bind: US dollars, always with two decimals.
     */
    val fiatFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    /**
     * Holder for transaction rows, and also for placeholder rows; it exposes itemView as the
     * LayoutContainer view and requests full width.
     */
    class TxViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer, FullWidthItem {
        override val containerView: View
            get() = itemView

        override fun isFullWidth(): Boolean = true
    }

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_ads -> {
                if (holder is NativeAdViewHolder && getItem(position) is AdsItemView) {
                    val adView = (getItem(position) as AdsItemView).value
                    holder.showNativeView(adView)
                }
            }

            R.layout.item_tx -> {
                // Both the holder class and the element kind are checked, so a mismatched pair is
                // left unbound.
                if (holder is TxViewHolder && getItem(position) is Items) {
                    val (value) = getItem(position) as Items<TransactionsResponse>
                    holder.apply {
                        // time is in seconds and ShortTimeView takes milliseconds, so 1500 becomes
                        // 1500000; a null time passes 1000.
                        itemView.findViewById<ShortTimeView>(ViewIds.tvTime).setTime(
                            if (value.time != null) value.time.toLong() * 1000 else 1000
                        )
                        itemView.findViewById<TextView>(ViewIds.tvHash).text = value.txid
                        // sums the input values; an input without a value counts as zero
                        var total = 0L
                        // map only runs for its side effect, and toList forces the lazy sequence.
                        // Without it no input would be summed. Inputs 5, null, 3 give a total of
                        // 8.
                        value.inputs?.asSequence()?.map { item ->
                            total = item.value?.plus(total) ?: total
                        }?.toList()
                        // The summed units are divided by 100000000, so a total of 150000000 gives
                        // 1.5.
                        val amount = total.toDouble() / 100000000
                        // The BigDecimal is built from the double's text and printed with
                        // toPlainString to avoid exponent form. For example, 1000 units gives
                        // 1.0E-5, which becomes 0.000010.
                        val bdAmount = BigDecimal(amount.toString(), MathContext.UNLIMITED)
                        itemView.findViewById<TextView>(ViewIds.tvAmount).text =
                            "${bdAmount.toPlainString()} $type"

                        // value.amount goes through its string form before multiplying, so 1.5
                        // times 20000 shows $30,000.00.
                        itemView.findViewById<TextView>(ViewIds.tvAmountUsd).text =
                            fiatFormat.format(bdAmount.multiply(BigDecimal(value.amount.toString())))

                        // The click hands over the whole response rather than just its id.
                        itemView.setOnClickListener { clickTransaction(value) }
                    }
                }
            }

            // view type of the ad placeholder slot
            12323 -> {
                // Placeholder rows get a TxViewHolder from the fallback branch of
                // onCreateViewHolder, and here they are only hidden.
                if ((holder is PlaceholderViewHolder || holder is TxViewHolder) && getItem(position) is AdsItems) {
                    holder.itemView.setGone()
                }
            }
        }
    }

    /**
     * Items, and any other kind that is not an ad, use item_tx. The placeholder constant must
     * match the one in bindContentViewHolder.
     */
    override fun getContentViewType(position: Int): Int {
        return when (getItem(position)) {
            is AdsItemView -> {
                R.layout.item_ads
            }
            is AdsItems -> 12323
            else -> {
                R.layout.item_tx
            }
        }
    }

    /**
     * Any view type not listed, the placeholder constant included, inflates item_tx into a
     * TxViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_ads -> {
                NativeAdViewHolder.create(parent)
            }
            R.layout.item_network_state -> {
                NetworkStateViewHolder.create(parent, retryCallback)
            }
            else -> {
                TxViewHolder(parent.inflateView(R.layout.item_tx))
            }
        }
    }
}
