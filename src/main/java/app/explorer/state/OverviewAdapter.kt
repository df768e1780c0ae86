/*
 * Turns a paged list of mixed items (coin header, title string resources, about info, ad managers,
 * ready ad views and news entries) into the rows of a coin screen. Each item's runtime type picks
 * a view type in getContentViewType, onCreateViewHolder maps that type to a holder, and
 * bindContentViewHolder casts the item back and fills the row's views. Link rows pass a numeric
 * tag and their item to ItemClickListener, which opens the matching URL. CoinDiffCallback tells
 * the paged list which rows kept their identity and content, and the two constructor callbacks
 * reach the network-state row and the header's wallet button.
 */
package app.explorer.state

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.blockchain.android.model.coinbase.DataInfo
import com.blockchain.android.model.coinbase.DataItemNews
import com.blockchain.android.ui.widget.ShortTimeView
import com.blockchain.explorer.R
import com.bumptech.glide.Glide
import com.facebook.ads.NativeAdsManager
import com.google.android.material.button.MaterialButton
import app.coin.overview.CoinOverviewDataSource
import app.currency.format.FiatValue
import app.dashboard.adapters.TitleAdapter
import app.data.livedata.DataSource
import app.di.ViewIds
import app.ui.ads.NativeAdViewHolder
import app.ui.ads.NetworkStateViewHolder
import app.ui.ads.NumberPagedListAdapter
import app.ui.ads.PlaceholderViewHolder
import app.util.changePrice
import app.util.resolveColorAttr as getColorFromAttr
import app.util.inflateView
import app.util.openWebView
import app.util.setGone
import kotlinx.android.extensions.LayoutContainer
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Adapter of Coin Screen
 *
 */
class OverviewAdapter(
    private val retryCallback: () -> Unit,
    private val clickWall: () -> Unit
) : NumberPagedListAdapter<Any, RecyclerView.ViewHolder>(CoinDiffCallback) {

    /**
     * Instance number format percent
     *
     * use in price change of Coin
     */
    private val currencyPercentageFormatter =
        NumberFormat.getPercentInstance(Locale.getDefault()).apply {
            // Fixed at two fraction digits, so with a US locale a change of 0.0123 formats as
            // "1.23%", because the percent instance multiplies by 100.
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

    /**
     * Instance number format
     *
     * use in format Circulating Supply of Coin
     */
    private val numberFormat2: NumberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
        .apply {
            // With a US locale a supply of 19000000.5 formats as "19,000,000.50"; the fraction is
            // always padded or rounded to two digits.
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

    /**
     * Layout resource IDs double as view types, so onCreateViewHolder and bindContentViewHolder
     * switch on the same values returned here. Any item that matches none of the checks, news
     * entries included, gets the news layout, and binding then casts it to DataItemNews.
     */
    override fun getContentViewType(position: Int): Int {
        return when {
            // Coin Top
            getItem(position) is CoinOverviewDataSource.Top -> R.layout.item_coin_top
            // Title String
            getItem(position) is Int -> R.layout.item_title
            // About of Coin
            getItem(position) is DataInfo -> R.layout.item_about
            // Ads
            getItem(position) is NativeAdsManager -> R.layout.item_ads
            // Ads
            getItem(position) is DataSource.AdsItemView -> MODE_ADS
            // News of Coin
            else -> R.layout.item_coin_news
        }
    }

    /**
     * The viewType values here are the ones produced by getContentViewType, plus the network-state
     * layout, whose holder receives retryCallback so its row can ask for the data again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_network_state -> NetworkStateViewHolder.create(parent, retryCallback)
            R.layout.item_title -> // Title
                TitleAdapter.TitleViewHolder(parent.inflateView(R.layout.item_title))
            R.layout.item_about -> // About
                AboutViewHolder(parent.inflateView(R.layout.item_about))
            R.layout.item_coin_top -> // Coin Top
                CoinTopViewHolder(parent.inflateView(R.layout.item_coin_top), clickWall)
            // Ad rows that already carry a built view use the MODE_ADS type and get a holder made
            // for showing that view.
            MODE_ADS -> NativeAdViewHolder.create(parent)
            else -> // News
                CoinNewsViewHolder(parent.inflateView(R.layout.item_coin_news))
        }
    }

    /**
     * Each branch checks the holder's class before using it, so a holder of the wrong class for
     * the position's type is left unbound instead of failing on a cast.
     */
    override fun bindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_title -> {
                // For title rows the item itself is a string resource ID, resolved through the
                // row's context.
                if (holder is TitleAdapter.TitleViewHolder)
                // Title String
                    holder.itemView.findViewById<TextView>(ViewIds.tvTitle)
                        .text = holder.itemView.context.getString(getItem(position) as Int)
            }
            R.layout.item_about -> {
                if (holder is AboutViewHolder) {
                    // About adapter
                    val item = getItem(position) as DataInfo
                    // The heading is the "about" format string filled with the coin's name.
                    holder.containerView.findViewById<TextView>(ViewIds.tvAbout)
                        .text = holder.itemView.context.getString(
                        R.string.about,
                        item.name
                    )
                    holder.containerView.findViewById<TextView>(ViewIds.tvContent).text = item.description

                    holder.containerView.findViewById<AppCompatTextView>(ViewIds.tvWebsite)
                        .apply {
                            text = item.website
                            // isInvisible hides the view but keeps its space, so a missing website
                            // or white paper does not shift the rows below it.
                            isInvisible = item.website == null
                        }
                    holder.containerView.findViewById<AppCompatTextView>(ViewIds.tvPager)
                        .apply {
                            text = item.whitePaper
                            isInvisible = item.whitePaper == null
                        }

                    // Tag 0 opens the website and tag 1 the white paper; these numbers must match
                    // the branches in ItemClickListener.onClick.
                    holder.containerView.findViewById<AppCompatTextView>(ViewIds.tvWebsite)
                        .setOnClickListener(ItemClickListener(0, item))


                    holder.containerView.findViewById<AppCompatTextView>(ViewIds.tvPager)
                        .setOnClickListener(ItemClickListener(1, item))
                }
            }
            R.layout.item_coin_top -> {
                // Fills the header: icon, names, latest price with its 24h-style change label, and
                // the market statistics block.
                if (holder is CoinTopViewHolder) {
                    // Item Coin Top adapter
                    val item = getItem(position) as CoinOverviewDataSource.Top

                    // Only true when coin is Bitcoin (BTC)
                    holder.containerView.findViewById<MaterialButton>(ViewIds.btnWallet)
                        .isVisible = item.base == "BTC"


                    // icon
                    Glide.with(holder.containerView.findViewById<AppCompatImageView>(ViewIds.icon))
                        .load(item.urlImage)
                        .into(holder.containerView.findViewById<AppCompatImageView>(ViewIds.icon))

                    // Currency name
                    holder.containerView.findViewById<AppCompatTextView>(ViewIds.currency).text =
                        item.name

                    // Name Coin: BTC, ETH
                    holder.containerView.findViewById<AppCompatTextView>(ViewIds.fiat_balance).text =
                        item.base

                    // Latest price
                    val price = holder.containerView.findViewById<AppCompatTextView>(
                        ViewIds.price
                    )
                    // A missing currency falls back to "USD" and a missing price to zero, so a
                    // header without a price still shows a formatted zero amount rather than an
                    // empty field.
                    price.text = FiatValue.of(
                        item.currency ?: "USD",
                        item.latest?.toBigDecimal() ?: BigDecimal.ZERO
                    ).toDisplayString()

                    // Price change of the coin, shown in top of coin
                    val coinPrice = holder.containerView.findViewById<AppCompatTextView>(
                        ViewIds.price_delta
                    ).apply {
                        // A null change is shown as 0.00% and, at the call below, colored as that
                        // zero value.
                        text = currencyPercentageFormatter.format(item.percentChange ?: 0.0)
                    }
                    holder.containerView.findViewById<AppCompatTextView>(ViewIds.price_delta_interval).text =
                        holder.itemView.context.getString(R.string.asset_card_rate_period)

                    // Color by whether the price went up or down
                    coinPrice.changePrice(
                        item.percentChange ?: 0.0,
                        positive = R.color.dashboard_chart_positive,
                        negative = R.color.dashboard_chart_negative
                    )


                    // The statistics object may be null; each block below writes its TextView only
                    // when its value is present, and otherwise leaves that view as it is.
                    val stat = item.statsResponse.data

                    // Market Cap
                    stat?.marketCap?.toDouble()?.let {
                        // The amount uses the statistics' own currency, with "USD" when that is
                        // null.
                        holder.containerView.findViewById<TextView>(ViewIds.txtMarketCap)
                            .text = FiatValue.of(stat?.currency ?: "USD", it.toBigDecimal()).toDisplayString()
                    }

                    // Volume
                    stat?.volume24h?.toDouble()?.let {
                        holder.containerView.findViewById<TextView>(ViewIds.txtVolume)
                            .text = FiatValue.of(stat?.currency ?: "USD", it.toBigDecimal()).toDisplayString()

                    }

                    // All Time High
                    stat?.allTimeHigh?.toDouble()?.let {
                        holder.containerView.findViewById<TextView>(ViewIds.txtAllTime)
                            .text = FiatValue.of(stat?.currency ?: "USD", it.toBigDecimal()).toDisplayString()

                    }

                    // Circulating Supply
                    stat?.circulatingSupply?.toDouble()?.let {
                        // The base symbol is appended after the number, so 19000000.5 with base
                        // "BTC" reads "19,000,000.50 BTC" in a US locale.
                        holder.containerView.findViewById<TextView>(ViewIds.txtSupply).text =
                            numberFormat2.format(it) + " " + stat?.base

                    }

                    // Buy share from the trading activity signal
                    stat?.signals?.tradingActivity?.value?.toDouble()?.let {

                        // Format percent buy
                        val percentFormatterBuy = NumberFormat.getPercentInstance(Locale.getDefault()).apply {
                            // Two separate formatters with the same two-digit settings, one for
                            // the buy share and one for the sell share.
                            minimumFractionDigits = 2
                            maximumFractionDigits = 2
                        }
                        // Format Sell
                        val percentFormatterSell = NumberFormat.getPercentInstance(Locale.getDefault()).apply {
                            minimumFractionDigits = 2
                            maximumFractionDigits = 2
                        }
                        // User Buy
                        val buy = it
                        // User Sell
                        val sell = 1.0 - buy


                        // The signal value is read as the buy fraction and sell is its complement,
                        // so 0.62 gives "62.00%" buy and "38.00%" sell.
                        holder.containerView.findViewById<TextView>(ViewIds.tvBuy)
                            .apply {
                                // set color
                                val color = when {
                                    // Below one half the buy text takes the accent color,
                                    // otherwise the primary color; 0.62 therefore uses the primary
                                    // color.
                                    buy < 0.5 -> android.R.attr.colorAccent
                                    else -> com.mopub.mobileads.R.attr.colorPrimary
                                }
                                setTextColor(
                                    holder.itemView.context.getColorFromAttr(color)
                                )
                                // text percent in how much user buy
                                text =
                                    holder.itemView.context.getString(
                                        R.string.trading_buy,
                                        percentFormatterBuy.format(buy)
                                    )
                            }


                        // text percent in how much user sell
                        holder.containerView.findViewById<TextView>(ViewIds.tvSell)
                            .text =
                            holder.itemView.context.getString(
                                R.string.trading_sell,
                                percentFormatterSell.format(sell)
                            )

                    }
                }
            }
            R.layout.item_coin_news -> {
                // Binds a news entry: title, description, source, image, click target and
                // publication time.
                if (holder is CoinNewsViewHolder) {
                    val item = getItem(position) as DataItemNews

                    //Set title
                    holder.containerView.findViewById<TextView>(ViewIds.tvTitleNews)
                        .text = item.title

                    //Set description
                    holder.containerView.findViewById<TextView>(ViewIds.tvNews)
                        .text = item.description

                    //Set Author
                    holder.containerView.findViewById<TextView>(ViewIds.tvAuthor)
                        .text = item.attributionSource


                    // Load image
                    val defaultImage =
                        "https://lh3.googleusercontent.com/YxvT7pC8cqOc4duQbpxbBxyOFSOn263HaU8bUB1Chr5saPXCSHys3OgH1Y20njQ-TAlX"
                    // The default image is used when the list is null or empty; when the list has
                    // entries but none carries a URL, this yields null and the load below also
                    // falls back to the default.
                    val urlImage = if (item.images != null && item.images.isNotEmpty()) {
                        item.images.firstOrNull {
                            it.url != null
                        }?.url
                    } else {
                        defaultImage
                    }

                    // If loading fails, the banner drawable is shown instead, and fitCenter scales
                    // the picture to fit inside the view.
                    Glide.with(holder.containerView.findViewById<AppCompatImageView>(
                        ViewIds.imgNews
                    ))
                        .load(urlImage ?: defaultImage)
                        .error(R.drawable.banner)
                        .fitCenter()
                        .into(holder.containerView.findViewById<AppCompatImageView>(ViewIds.imgNews))


                    // Tag 2 makes a tap anywhere on the row open the news entry's link.
                    holder.itemView.setOnClickListener(ItemClickListener(2, item))

                    // Set date publicationDate
                    item.publicationDate?.let { date ->
                        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                            .apply {
                                // The pattern treats the trailing Z as a literal character, so the
                                // zone must be set to UTC explicitly, or the time would be read in
                                // the device's zone.
                                timeZone = TimeZone.getTimeZone("UTC")
                            }

                        // SimpleDateFormat.parse throws ParseException for a string that does not
                        // match the pattern; a match yields milliseconds since the epoch for the
                        // time view.
                        dateFormatter
                            .parse(date)
                            ?.time
                            ?.let {
                                holder.containerView.findViewById<ShortTimeView>(ViewIds.tvTime)
                                    .setTime(it)
                            }
                    }
                }
            }
            R.layout.item_ads -> {
                if (holder is PlaceholderViewHolder && getItem(position) is NativeAdsManager) {
                    val ad = (getItem(position) as NativeAdsManager).nextNativeAd()
                    // Throws for a valid ad; only a missing or invalidated ad hides the row
                    if (ad != null && !ad.isAdInvalidated) {
                        throw NullPointerException()
                    }
                    holder.itemView.setGone()
                }
            }
            MODE_ADS -> {
                // The ad row's view is built beforehand and carried by the item; binding only
                // hands it to the holder.
                if (holder is NativeAdViewHolder && getItem(position) is DataSource.AdsItemView) {
                    val item = getItem(position) as DataSource.AdsItemView

                    holder.showNativeView(item.view)
                }
            }

        }
    }

    /**
     * Row identity is decided per type: the coin header by name, about info by id, ad managers by
     * their loaded flag, and Ints by value. Any other type, news entries included, falls to the
     * Int check and returns false, so those rows are never matched as the same item.
     */
    object CoinDiffCallback : DiffUtil.ItemCallback<Any>() {

        /**
         * Return true whether is same object
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {

            return when (oldItem) {
                is CoinOverviewDataSource.Top -> {
                    if (newItem is CoinOverviewDataSource.Top)
                        // Two headers with the same name count as the same row even when their
                        // prices differ; the content check below then decides whether to rebind.
                        oldItem.name == newItem.name
                    else
                        false
                }
                else -> when (oldItem) {
                    is String -> {
                        newItem is String && oldItem == newItem
                    }
                    is DataInfo -> {
                        if (newItem is DataInfo)
                            oldItem.id == newItem.id
                        else
                            false
                    }
                    is NativeAdsManager -> {
                        if (newItem is NativeAdsManager)
                            // Ad managers match on isLoaded alone, so any two managers in the same
                            // loaded state are treated as the same row.
                            oldItem.isLoaded == newItem.isLoaded
                        else
                            false
                    }
                    else -> oldItem is Int && newItem is Int && oldItem == newItem
                }
            }
        }

        /**
         * Return true whether is same content
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            // DiffUtil only asks about contents after areItemsTheSame returned true, so each
            // branch here may assume the pair already matched by identity.
            return when (oldItem) {
                is CoinOverviewDataSource.Top -> {
                    if (newItem is CoinOverviewDataSource.Top)
                        // The whole header is compared with equals, so any change in price, change
                        // or statistics makes the row rebind.
                        oldItem == newItem
                    else
                        false
                }
                else -> when (oldItem) {
                    is String -> {
                        newItem is String && oldItem == newItem
                    }
                    is DataInfo -> {
                        if (newItem is DataInfo)
                            // About info compares contents by id only, so a changed description
                            // with the same id does not rebind the row.
                            oldItem.id == newItem.id
                        else
                            false
                    }
                    is NativeAdsManager -> {
                        if (newItem is NativeAdsManager)
                            oldItem.isLoaded == newItem.isLoaded
                        else
                            false
                    }
                    else -> oldItem is Int
                }
            }
        }
    }

    /**
     * About Coin
     */
    class AboutViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    /**
     * Coin top Price statistic
     */
    class CoinTopViewHolder(override val containerView: View, val clickWall: () -> Unit) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * The listener is attached once when the holder is created, so it stays in place across
         * rebinding; binding only toggles whether the button is shown.
         */
        init {
            containerView.findViewById<MaterialButton>(R.id.btnWallet).setOnClickListener {
                clickWall()
            }
        }
    }

    /**
     * News viewHolder
     */
    class CoinNewsViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    /**
     * Opens the link of an about or news item
     */
    class ItemClickListener(private val type: Int, private val item: Any) : View.OnClickListener {
        /**
         * The tag picks which URL to open; a null URL does nothing. The cast fails with
         * ClassCastException when the tag and item type do not match, for example tag 2 with a
         * DataInfo.
         */
        override fun onClick(v: View) {
            when (type) {
                0 -> {
                    item as DataInfo
                    item.website?.let {
                        it.openWebView(v.context)
                    }

                }
                1 -> {
                    item as DataInfo
                    item.whitePaper?.let {
                        it.openWebView(v.context)
                    }
                }

                2 -> {
                    item as DataItemNews
                    item.linkUrl?.let {
                        it.openWebView(v.context)
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        /**
         * View type for rows that carry a ready ad view; it must differ from every layout resource
         * ID used as a view type in getContentViewType.
         */
        private const val MODE_ADS = 1123
    }
}
