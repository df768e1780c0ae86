/*
 * Binds a paged list of market entries into rows that show a sparkline of recent prices, an icon,
 * a name, a ticker, a fiat price and a percentage change, and reports a tapped row as a
 * CryptoCurrency. onCreateViewHolder picks the holder from the view type. bindContentViewHolder
 * fills a whole coin row. The payload overload of onBindViewHolder rewrites only the price text
 * when a merged ChartDisplayMode set holds PRICE, and otherwise passes to the superclass. Rows
 * read selectedFiatCurrency during binding, and they share price formatters through
 * NumberFormatCache.
 */
package app.dashboard.adapters

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.currency.format.NumberFormatCache
import app.currency.format.NumberFormatKey
import app.di.ViewIds
import app.extensions.context
import app.util.resolveColorAttr as getColorFromAttr
import app.extensions.setDeltaTextColor
import app.market.candles.ChartDisplayMode
import app.ui.ViewContainer
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.PercentPagedListAdapter
import app.util.getCoinColor
import app.util.inflateView
import app.util.setGone
import app.util.setVisible
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.android.model.coinbase.DataItem
import com.blockchain.explorer.R
import com.bumptech.glide.Glide
import com.robinhood.spark.SparkAdapter
import com.robinhood.spark.SparkView
import kotlinx.android.extensions.LayoutContainer
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.EnumSet
import java.util.Locale

/**
 * selectedFiatCurrency is mutable and read only while binding, so a new value shows only in rows
 * bound after the change.
 */
class CoinAdapter(
    var selectedFiatCurrency: String,
    val selectCoin: (CryptoCurrency) -> Unit,
    val retryCallback: () -> Unit
) : PercentPagedListAdapter<DataItem, RecyclerView.ViewHolder>(diffCallback) {

    init {
        // Ids come from getItemId, which maps an item with a null id to 0.
        setHasStableIds(true)
    }

    /**
     * Content rows always report the coin layout as their view type, so onCreateViewHolder builds
     * a CoinViewHolder for them.
     */
    override fun getContentViewType(position: Int): Int =
        R.layout.item_coin

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            // Every type other than the network state layout gets a CoinViewHolder.
            R.layout.item_network_state -> NetworkStateViewHolder.create(
                parent,
                retryCallback
            )
            else -> CoinViewHolder(
                parent.inflateView(R.layout.item_coin)
            )
        }
    }

    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type, such as network state rows, are left as they are.
        if (holder !is CoinViewHolder) {
            return
        }

        val itemStore = getItem(position)

        // Returns before anything is set when the list is empty.
        if (currentList.isEmpty()) return

        // The sparkline shows only when prices is non-null and non-empty. Empty strings are
        // dropped before toFloat, so ["1.5", "", "2"] plots [1.5, 2.0]. A non-numeric entry would
        // throw NumberFormatException.
        if (itemStore.prices?.isNotEmpty() == true) {
            val yValues = itemStore.prices.filter { it.isNotEmpty() }.map { it.toFloat() }
            // The line colour is set only when the item has a colour. For base "XLM" the theme's
            // colorControlNormal is used in place of the parsed value, and Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            itemStore.color?.let {
                getCoinColor(it, holder.itemView.context)
                holder.itemView.findViewById<SparkView>(ViewIds.sparkview).lineColor =
                    if (itemStore.base == "XLM") {
                        holder.context.getColorFromAttr(com.mopub.mobileads.R.attr.colorControlNormal)
                    } else {
                        Color.parseColor(it)
                    }
            }
            // Each bind attaches a new adapter over this item's values.
            holder.itemView.findViewById<SparkView>(ViewIds.sparkview).adapter =
                SparkDataAdapter(yValues.toFloatArray())
            holder.itemView.findViewById<SparkView>(ViewIds.sparkview).setVisible()
        } else {
            holder.itemView.findViewById<SparkView>(ViewIds.sparkview).setGone()
        }

        val icon = holder.itemView.findViewById<AppCompatImageView>(ViewIds.icon)
        // Glide shows the fallback drawable when imageUrl is null.
        Glide.with(icon)
            .load(itemStore.imageUrl)
            .fallback(R.drawable.ic_launcher_foreground)
            .into(icon)

        holder.itemView.findViewById<TextView>(ViewIds.currency).text = itemStore.name

        holder.itemView.findViewById<TextView>(ViewIds.fiat_balance).text = itemStore.base

        // The item's own currency wins over selectedFiatCurrency. A null latest shows as zero, and
        // the price is truncated toward zero to the currency's default fraction digits, so
        // "1234.5678" in USD becomes 1234.56. Currency.getInstance throws IllegalArgumentException
        // on an unknown code.
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.price).text =
            (itemStore.currency ?: selectedFiatCurrency).let { currency ->
                val price = itemStore.latest?.let { BigDecimal(it) } ?: BigDecimal.ZERO
                val scaledPrice = price.setScale(
                    Currency.getInstance(currency).defaultFractionDigits,
                    RoundingMode.DOWN
                )
                Currency.getInstance(currency).getSymbol(Locale.getDefault())
                scaledPrice.movePointRight(Currency.getInstance(currency).defaultFractionDigits)
                    .toLong()
                // Formatters are cached per locale, currency and symbol setting
                val key = NumberFormatKey(Locale.getDefault(), currency, true)
                // The formatter is built once per key. Its minimum and maximum fraction digits
                // both equal the currency's default, so output always has a fixed number of
                // decimals: JPY 1234.56 is truncated to 1234 and prints with no decimals. This key
                // always passes true, so the symbol is kept.
                val format = NumberFormatCache.formatCache.getOrPut(key) {
                    val currencyInstance = Currency.getInstance(key.currencyCode)
                    val decimalFormat = NumberFormat.getCurrencyInstance(key.locale) as DecimalFormat
                    val symbols = decimalFormat.decimalFormatSymbols
                    symbols.currency = currencyInstance
                    if (!key.includeSymbol) {
                        symbols.currencySymbol = ""
                    }
                    decimalFormat.decimalFormatSymbols = symbols
                    decimalFormat.minimumFractionDigits = currencyInstance.defaultFractionDigits
                    decimalFormat.maximumFractionDigits = currencyInstance.defaultFractionDigits
                    decimalFormat.roundingMode = RoundingMode.DOWN
                    decimalFormat
                }
                format.format(scaledPrice)
            }

        holder.itemView.findViewById<AppCompatTextView>(ViewIds.price_delta).text =
            percentFormat.format(itemStore.percentChange)

        holder.itemView.findViewById<AppCompatTextView>(ViewIds.price_delta_interval).text =
            holder.itemView.context.getString(R.string.asset_card_rate_period)

        // A null percentChange is coloured as 0.0.
        holder.itemView.findViewById<AppCompatTextView>(ViewIds.price_delta)
            .setDeltaTextColor(
                itemStore.percentChange ?: 0.0,
                R.color.dashboard_chart_positive,
                R.color.dashboard_chart_negative
            )

        holder.itemView.findViewById<View>(ViewIds.separator).setVisible()

        // A ticker that fromNetworkTicker does not recognise is reported as BTC.
        holder.itemView.setOnClickListener {
            selectCoin(
                CryptoCurrency.fromNetworkTicker(itemStore.symbol) ?: CryptoCurrency.BTC
            )
        }
    }

    override fun getItemId(position: Int): Long {
        // Every item with a null id shares the id 0.
        return getItem(position).id?.toLong() ?: 0L
    }

    /**
     * containerView returns itemView, so the LayoutContainer lookups search this row's views.
     */
    class CoinViewHolder(view: View) : RecyclerView.ViewHolder(view), LayoutContainer, ViewContainer.FullWidthItem {
        override val containerView: View
            get() = itemView

        override fun isEnabled() = true
    }

    companion object {
        val diffCallback = DataItemDiffCallback()
    }

    /**
     * getY unboxes the value that getItem boxed. Indexes must lie from 0 up to yData.size - 1.
     */
    class SparkDataAdapter(val yData: FloatArray) : SparkAdapter() {
        override fun getCount(): Int = yData.size

        override fun getItem(index: Int): Any = yData[index]

        override fun getY(index: Int): Float = getItem(index) as Float
    }

    /**
     * Each payload is cast to EnumSet<ChartDisplayMode>, so a payload of any other type throws
     * ClassCastException. With no payloads the merged set is empty, and the call goes to
     * super.onBindViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Merge all change sets delivered as payloads
        @Suppress("UNCHECKED_CAST")
        val combinedChange = payloads
            .flatMapTo(EnumSet.noneOf(ChartDisplayMode::class.java)) { it as EnumSet<ChartDisplayMode> }

        // The union means that if any single payload holds PRICE, only the price text is
        // rewritten. The sparkline, icon, labels and click listener keep their earlier values.
        if (combinedChange.contains(ChartDisplayMode.PRICE)) {
            if (holder !is CoinViewHolder) {
                return
            }

            val itemStore = getItem(position)

            if (currentList.isEmpty()) return

            // This repeats the full bind's price formatting, so any change to the price format
            // must be made in both places to keep partial and full binds showing the same text.
            holder.itemView.findViewById<AppCompatTextView>(ViewIds.price).text =
                (itemStore.currency ?: selectedFiatCurrency).let { currency ->
                    val price = itemStore.latest?.let { BigDecimal(it) } ?: BigDecimal.ZERO
                    val scaledPrice = price.setScale(
                        Currency.getInstance(currency).defaultFractionDigits,
                        RoundingMode.DOWN
                    )
                    Currency.getInstance(currency).getSymbol(Locale.getDefault())
                    scaledPrice.movePointRight(Currency.getInstance(currency).defaultFractionDigits)
                        .toLong()
                    // Formatters are cached per locale, currency and symbol setting
                    val key = NumberFormatKey(Locale.getDefault(), currency, true)
                    val format = NumberFormatCache.formatCache.getOrPut(key) {
                        val currencyInstance = Currency.getInstance(key.currencyCode)
                        val decimalFormat = NumberFormat.getCurrencyInstance(key.locale) as DecimalFormat
                        val symbols = decimalFormat.decimalFormatSymbols
                        symbols.currency = currencyInstance
                        if (!key.includeSymbol) {
                            symbols.currencySymbol = ""
                        }
                        decimalFormat.decimalFormatSymbols = symbols
                        decimalFormat.minimumFractionDigits = currencyInstance.defaultFractionDigits
                        decimalFormat.maximumFractionDigits = currencyInstance.defaultFractionDigits
                        decimalFormat.roundingMode = RoundingMode.DOWN
                        decimalFormat
                    }
                    format.format(scaledPrice)
                }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
