/*
 * Binds a paged list of search results into a RecyclerView, where each row is a coin, a native ad
 * view or an ad placeholder, chosen by the item's type. getContentViewType maps each item to a
 * view type, onCreateViewHolder builds the holder for that type, and bindContentViewHolder fills
 * it, returning early when the holder class doesn't match. Coin rows show a sparkline through
 * ChartAdapter, an icon loaded with Glide, a formatted price and a percentage change, and pass the
 * coin's id and base to clickItem on tap. DiffCallback decides which rows the paged list rebinds,
 * and onViewRecycled releases the icon load before a holder is reused.
 */
package app.search.factory

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blockchain.explorer.R
import com.bumptech.glide.Glide
import com.robinhood.spark.SparkAdapter
import app.currency.format.FiatValue
import app.search.paging.SearchItem as TimeLine
import app.search.paging.SearchItem.AdsItemView
import app.search.paging.SearchItem.NativeAdsItems as AdsItems
import app.search.paging.SearchItem.DataSearchItem as Items
import app.ui.ads.NativeAdViewHolder
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.NumberPagedListAdapter
import app.ui.ads.PlaceholderViewHolder
import app.util.getCoinColor
import app.util.inflateView
import app.util.setGone
import app.util.setVisible
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_coin.*
import m1.e0.t
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class TimelineAdapter(
    private val retryCallback: () -> Unit,
    private val clickItem: (String?, String?) -> Unit
) : NumberPagedListAdapter<TimeLine, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Shared by every coin row, and pinning both digit bounds to 2 gives exactly two decimals:
     * 0.0512 formats as "5.12%" in an English locale.
     */
    private val percentFormat: NumberFormat =
        NumberFormat.getPercentInstance(Locale.getDefault()).apply {
            setMinimumFractionDigits(2)
            setMaximumFractionDigits(2)
        }

    // 12323 is the view type of native ad views
    override fun getContentViewType(position: Int): Int {
        return when (getItem(position)) {
            is AdsItems -> R.layout.item_ads
            is AdsItemView -> 12323
            else -> R.layout.item_coin
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            12323 -> {
                NativeAdViewHolder.create(parent)
            }
            // retryCallback reaches only the holder built for the network-state layout.
            R.layout.item_network_state -> NetworkStateViewHolder.create(parent, retryCallback)
            else -> CoinViewHolder(parent.inflateView(R.layout.item_coin))
        }

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            R.layout.item_ads -> {
                if (holder !is PlaceholderViewHolder) return
                val adItem = getItem(position)
                if (adItem is AdsItems) {
                    adItem.let {

                    }
                }
            }
            12323 -> {
                if (holder !is NativeAdViewHolder) return

                val adItem = getItem(position)
                if (adItem is AdsItemView) {
                    (adItem as AdsItemView).let { item ->
                        holder.showNativeView(item.adView)
                    }
                }
            }
            else -> {
                if (holder !is CoinViewHolder) return
                when (val item = getItem(position)) {
                    is Items -> {
                        // A data item with no dataItem leaves the row as it was last bound.
                        val data = item.dataItem ?: return

                        // A null or empty price list hides the chart instead of drawing it with no
                        // points.
                        if (null == data.prices || data.prices.isEmpty()) {
                            holder.sparkview.setGone()
                        } else {
                            // Blank entries are dropped before parsing, so ["1.5", "", "2"]
                            // becomes [1.5, 2.0], while any other non-numeric string makes toFloat
                            // throw NumberFormatException.
                            val chartPoints = data.prices.filter { s -> s.isNotEmpty() }
                                .map { it.toFloat() }
                                .toList()

                            data.color?.run {
                                getCoinColor(this, holder.itemView.context)
                                // The line color is set only when data.color is non-null, and
                                // parseColor throws IllegalArgumentException for text it can't
                                // parse.
                                holder.sparkview.lineColor = Color.parseColor(data.color)
                            }
                            holder.sparkview.adapter = ChartAdapter(chartPoints.toFloatArray())
                            // Shown again on every bind with prices, because a recycled holder may
                            // have been hidden by an earlier item that had none.
                            holder.sparkview.setVisible()
                        }
                        Glide.with(holder.icon).load(data.imageUrl).into(holder.icon)
                        holder.currency.text = data.name
                        holder.fiat_balance.text = data.symbol
                        // A missing currency falls back to USD, and a missing latest price falls
                        // back to zero.
                        val currencyCode = data.currency ?: "USD"
                        val major = data.latest?.toBigDecimal() ?: BigDecimal.ZERO
                        // The price is cut to the currency's default fraction digits, rounding
                        // toward zero: 1.239 in USD becomes 1.23, and 150.7 in JPY becomes 150.
                        holder.price.text = FiatValue.of(
                            currencyCode,
                            major.setScale(
                                Currency.getInstance(currencyCode).defaultFractionDigits,
                                RoundingMode.DOWN
                            ),
                            false
                        ).toStringWithSymbol()
                        holder.price_delta.text =
                            percentFormat.format(data.percentChange ?: 0.0)

                        holder.price_delta_interval.text =
                            holder.itemView.context.getString(R.string.asset_card_rate_period)


                        t.l1(
                            holder.price_delta,
                            data.percentChange?.toDouble() ?: 0.0,
                            R.color.dashboard_chart_positive,
                            R.color.dashboard_chart_negative
                        )

                        // The listener is set again on each bind, so a recycled row reports the id
                        // and base of the coin it now shows.
                        holder.itemView.setOnClickListener { clickItem(data.id, data.base) }
                    }
                }
            }
        }

    }

    class ChartAdapter(private val yData: FloatArray) : SparkAdapter() {

        /**
         * Each array index is one point along the x axis, and getItem and getY return the same
         * stored value for it.
         */
        override fun getCount(): Int {
            return yData.size
        }

        override fun getItem(index: Int): Any {
            return yData[index]
        }

        override fun getY(index: Int): Float {
            return yData[index]
        }

    }

    /**
     * Clearing the Glide request on recycle stops a pending load from landing in a view rebound to
     * another coin.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is CoinViewHolder) {
            holder.icon.apply {
                Glide.with(holder.icon).clear(this)
            }
        }
        // The Glide request is cleared before the base class handles the recycle.
        super.onViewRecycled(holder)
    }

    object DiffCallback : DiffUtil.ItemCallback<TimeLine>() {
        override fun areItemsTheSame(oldItem: TimeLine, newItem: TimeLine): Boolean {
            // Two items count as the same row only when they are equal as whole objects.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TimeLine, newItem: TimeLine): Boolean {
            // Coin rows compare by dataItem id alone, so two rows whose ids are both null count as
            // unchanged. Any two AdsItems always match, and every other pair, native ad views
            // included, counts as changed and is rebound.
            return when (oldItem) {
                is Items -> {
                    newItem is Items && oldItem.dataItem?.id == newItem.dataItem?.id
                }
                is AdsItems -> {
                    newItem is AdsItems
                }
                else -> false
            }
        }
    }

    class CoinViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View
            get() = itemView
    }


}
