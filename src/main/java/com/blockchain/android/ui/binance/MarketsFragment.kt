/*
 * Shows live Binance market data for one product at a time: a toolbar product picker, a
 * three-minute price line chart, a candlestick chart, ticker figures and a native ad banner. When
 * the view is created, it builds a Scarlet websocket whose status, ticker and kline events pass
 * through filters and mappers into consumers bound to the view model's market repository. Two Rx
 * timers combine with the repository's transaction and candlestick books and push snapshots into
 * the view model, whose LiveData the fragment observes to redraw. Candles gather in
 * pendingCandlesticks, and productChanging blocks streamed redraws between a product switch and
 * its load.
 */
package com.blockchain.android.ui.binance

import android.graphics.Paint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di.ViewIds
import app.market.socket.BinanceMarketSocket as BinanceService
import app.ads.AdLoader2
import app.ads.AdSize
import app.ui.ads.BaseToolbarFragment
import app.market.candles.QuoteCurrencyFormatter
import app.ui.market.CandlesticksConsumer
import app.ui.market.CandlesticksMapper
import app.market.candles.ConnectionEventFilter
import app.ui.market.KlineConsumer
import app.market.candles.KlineEventFilter
import app.market.candles.KlineMapper
import app.ui.market.MarketFillFormatter
import app.market.candles.MarketsBannerCallback
import app.market.candles.NativeAdListener2
import app.market.candles.PriceValueFormatter
import app.ui.market.TickerConsumer
import app.market.candles.TickerEventFilter
import app.market.candles.TickerMapper
import app.market.candles.TimeValueFormatter
import app.market.candles.TradeValueFormatter
import app.ui.market.TransactionsConsumer
import app.ui.market.TransactionsMapper
import app.ui.market.WebSocketEventConsumer
import app.util.change
import app.util.formatFiat
import app.util.setGone as gone
import app.util.setOnTabSelectedCallback
import app.util.showTradingTopBannerNative
import app.util.trackOpenScreenEvent
import app.util.setVisible as visible
import com.blockchain.android.model.ads.tradingTopBannerNative
import com.blockchain.android.model.ads.useAdsMod
import com.blockchain.android.model.ads.useMediationAds
import com.blockchain.android.model.binance.CandlestickData
import com.blockchain.android.model.binance.Product
import com.blockchain.explorer.R
import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.mopub.nativeads.AdapterHelper
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import timber.log.Timber
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * All view setup happens in onViewCreated, and views are looked up by id each time they are used,
 * so no view references outlive the view; getLayoutResId supplies the layout to the base fragment.
 */
class MarketsFragment : BaseToolbarFragment() {

    /**
     * The view model is scoped to this fragment and is created lazily on first access through
     * viewModel, which first happens in onViewCreated.
     */
    private val viewModelLazy = viewModels<MarketViewModel>()
    private val viewModel: MarketViewModel
        get() = viewModelLazy.value

    /**
     * A percent format multiplies by 100, so 0.052 formats as "5.20%"; Locale.US keeps the dot
     * separator whatever the device locale.
     */
    private val percentFormat: NumberFormat = NumberFormat.getPercentInstance(Locale.US)
        .apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

    private val volumeFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
        .apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 0
        }

    /**
     * Holds the toolbar's menu so the transactions observer can later find the picker item with id
     * 300 and retitle it; it stays null if the toolbar has no menu.
     */
    private var optionsMenu: Menu? = null

    // Set while a new product is loading so streamed candles don't redraw the old chart
    var productChanging = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The app bar is hidden only when the "toolbar" argument is explicitly false; missing
        // arguments or a missing key leave it visible.
        requireView().findViewById<AppBarLayout>(ViewIds.appbar).visibility =
            if (arguments?.getBoolean("toolbar", true) != false) View.VISIBLE else View.GONE

        val toolbar = requireView().findViewById<MaterialToolbar>(ViewIds.toolbar)
        toolbar.menu?.apply {
            // The submenu with id 300 is the product picker. Its title starts empty and is set to
            // the current product by the transactions observer. Its three children have no ids, so
            // the click listener tells them apart by title.
            val item = addSubMenu(0, 300, 0, "")
            item.item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            item.add("BTC-USD")
            item.add("ETH-USD")
            item.add("LTC-USD")
            optionsMenu = this
        }

        requireView().findViewById<MaterialToolbar>(ViewIds.toolbar).setOnMenuItemClickListener {
            // Choosing the entry whose title equals the picker's current title returns false, so
            // re-picking the shown product triggers no reload.
            if (optionsMenu?.findItem(300)?.title == it.title) {
                return@setOnMenuItemClickListener false
            }
            // Each branch sets productChanging before anything else, so candles streamed before
            // the new history arrives cannot redraw the old chart. It then switches the product,
            // posts transactions and candlesticks, and loads history for the product's BUSD pair.
            // Unknown titles are consumed with no change.
            when (it.title) {
                "BTC-USD" -> {
                    productChanging = true
                    viewModel.product = Product.BTC
                    viewModel.postTransactions()
                    viewModel.postCandlesticks()
                    viewModel.loadCandlesticks("BTCBUSD")
                }
                "ETH-USD" -> {
                    productChanging = true
                    viewModel.product = Product.ETH
                    viewModel.postTransactions()
                    viewModel.postCandlesticks()
                    viewModel.loadCandlesticks("ETHBUSD")
                }
                "LTC-USD" -> {
                    productChanging = true
                    viewModel.product = Product.LTC
                    viewModel.postTransactions()
                    viewModel.postCandlesticks()
                    viewModel.loadCandlesticks("LTCBUSD")
                }
                else -> return@setOnMenuItemClickListener true
            }
            requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).n()
            true
        }

        // The repository's Scarlet builder is reconfigured and rebuilt on every view creation. The
        // foreground lifecycle ties the connection to this view's lifecycle, so the socket is open
        // only while the view is in the foreground.
        viewModel.marketRepository.run {
            val lifecycleOwner = viewLifecycleOwner
            scarlet.webSocketFactory(okHttpClient.newWebSocketFactory("wss://fstream.binance.com/ws"))
            scarlet.lifecycle(AndroidLifecycle.ofLifecycleOwnerForeground(application, lifecycleOwner))
            // The service is replaced each time, so the subscriptions below always attach to the
            // socket built for the current view.
            service = scarlet.build().create(BinanceService::class.java)

            // Scarlet publishes the open event before its state turns Connected, and drops a send
            // made in between: the subscription goes out from the main thread, after the change.
            service.observeStatus()
                .filter(ConnectionEventFilter.INSTANCE)
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(application)))
                .subscribe(WebSocketEventConsumer(this), { Timber.e(it) })
                .addTo(viewDisposables)

            // Unlike status events, ticker and kline events are not moved to the main thread;
            // their consumers run on whatever thread the socket emits on.
            service.observeTickers()
                .filter(TickerEventFilter.INSTANCE)
                .map(TickerMapper.INSTANCE)
                .subscribe(TickerConsumer(this), { Timber.e(it) })
                .addTo(viewDisposables)

            service.observeKlines()
                .filter(KlineEventFilter.INSTANCE)
                .map(KlineMapper.INSTANCE)
                .subscribe(KlineConsumer(this), { Timber.e(it) })
                .addTo(viewDisposables)
        }

        // Native ads load only when an ads config is present and remote config allows the trading
        // top banner. The banner result comes back through MarketsBannerCallback, which holds this
        // fragment.
        viewModel.forceUpdateAds.observe(viewLifecycleOwner, { ads ->
            if (ads != null && viewModel.firebaseRemoteConfig.showTradingTopBannerNative(context)) {
                adLoader.loadNativeAds(
                    requireContext(),
                    ads.tradingTopBannerNative(),
                    ads.useMediationAds(),
                    ads.useAdsMod(),
                    MarketsBannerCallback(this),
                    AdSize.NATIVE_SMALL,
                    AdapterHelper(requireContext(), 0, 2),
                    NativeAdListener2()
                )
            }
        })

        // Each posted transactions state retitles the picker, hides the loader, rebuilds all three
        // line data sets and rewrites the ticker texts. The one-second timer below drives these
        // posts.
        viewModel.transactionsState.observe(viewLifecycleOwner, { state ->
            val product = state.product
            val prices = state.transactions
            val newTitle = "$product-USD"

            optionsMenu?.findItem(300)?.apply {
                title = newTitle
            }

            requireView().findViewById<ProgressBar>(ViewIds.prices_loading).gone()

            // The window covers the last three minutes up to now, and prices with older timestamps
            // are dropped.
            val toDate = DateTime()
            val fromDate = toDate.minusMinutes(3)

            val chartLimitColor = requireContext().getColor(R.color.dashboard_delta_negative)
            val chartMinColor = requireContext().getColor(R.color.dashboard_chart_positive)
            val chartMaxColor = requireContext().getColor(R.color.unspent)
            val inRangePrices = prices.filter { it.timestamp.isAfter(fromDate) }
            // X values are the window start's UTC millisecond of the day plus the time since it,
            // which a float holds to a few milliseconds (epoch millis only to about two minutes).
            val x = { millis: Long -> (fromDate.millis % 86_400_000 + millis - fromDate.millis).toFloat() }

            val lineEntries = inRangePrices.map {
                Entry(x(it.timestamp.millis), it.price.toFloat())
            }.toMutableList()

            // Inserts a first point at the window start that copies the earliest price, so the
            // line begins at the left edge. With no prices in range, it is the only point and sits
            // at 0.
            lineEntries.add(
                0, Entry(
                    x(fromDate.millis),
                    lineEntries.firstOrNull()?.y ?: 0F
                )
            )

            val lineDataSet = LineDataSet(
                lineEntries,
                newTitle
            ).apply {
                mode = LineDataSet.Mode.LINEAR
                setDrawFilled(true)
                setDrawCircles(false)
                color = chartMaxColor
                isHighlightEnabled = true
                setDrawValues(false)
                fillDrawable = requireContext().getDrawable(R.drawable.fade_chart)
                setDrawFilled(true)
                fillFormatter = MarketFillFormatter(this@MarketsFragment, chartMaxColor)
            }

            // The min and max lines are flat two-point lines across the whole window, at the
            // lowest and highest y of lineEntries, including the inserted start point. Their right
            // end is at now, which can lie past the last price.
            val minDataSet = listOf(
                Entry(x(fromDate.millis), lineEntries.minByOrNull { it.y }?.y ?: 0F),
                Entry(x(toDate.millis), lineEntries.minByOrNull { it.y }?.y ?: 0F)
            )
            val maxDataSet = listOf(
                Entry(x(fromDate.millis), lineEntries.maxByOrNull { it.y }?.y ?: 0F),
                Entry(x(toDate.millis), lineEntries.maxByOrNull { it.y }?.y ?: 0F)
            )

            val minLineDataSet = LineDataSet(
                minDataSet,
                "Min",
            ).apply {
                setColor(chartLimitColor)
                setMode(LineDataSet.Mode.STEPPED)
                setCircleColor(chartLimitColor)
                setDrawCircles(false)
                enableDashedLine(10f, 5f, 0f)
                enableDashedHighlightLine(10f, 5f, 0f)
                setDrawValues(true)
                valueTextColor = requireContext().getColor(R.color.primary_grey_medium)
                setDrawCircleHole(false)
            }

            val maxLineDataSet = LineDataSet(
                maxDataSet,
                "Max"
            ).apply {
                setColor(chartMinColor)
                setMode(LineDataSet.Mode.STEPPED)
                setCircleColor(chartMinColor)
                setDrawCircles(false)
                enableDashedLine(10f, 5f, 0f)
                enableDashedHighlightLine(10f, 5f, 0f)
                setDrawValues(true)
                valueTextColor = requireContext().getColor(R.color.primary_grey_medium)
                setDrawCircleHole(false)
            }

            requireView().findViewById<LineChart>(ViewIds.lineChart).apply {
                axisRight.isEnabled = false
                xAxis.apply {
                    // X values are millis, so labels are at least 10 seconds apart.
                    granularity = 10_000F
                    valueFormatter = TimeValueFormatter()
                    position = XAxis.XAxisPosition.BOTTOM
                    setDrawGridLines(false)
                }
                axisLeft.apply {
                    granularity = 0.01f
                    setDrawGridLines(false)
                    valueFormatter = PriceValueFormatter()
                }
                description.isEnabled = false
                setTouchEnabled(false)
            }.apply {
                // Data is assigned after the axes are configured, and invalidate forces the
                // redraw.
                data = LineData(lineDataSet, minLineDataSet, maxLineDataSet)
            }.invalidate()

            state.ticker.run {
                requireView().findViewById<TextView>(ViewIds.tvPrice).text =
                    lastPrice.toDouble().formatFiat("USD")
                requireView().findViewById<TextView>(ViewIds.tvHigh).text =
                    highPrice.toDouble().formatFiat("USD")
                requireView().findViewById<TextView>(ViewIds.tvLow).text =
                    lowPrice.toDouble().formatFiat("USD")
                requireView().findViewById<TextView>(ViewIds.tvVolume).text =
                    openPrice.toDouble().formatFiat("USD")
                requireView().findViewById<TextView>(ViewIds.tvAsk).text =
                    volumeFormat.format(totalQuoteVolume.toDoubleOrNull() ?: 0.0)
                requireView().findViewById<TextView>(ViewIds.tvOpen).text =
                    priceChange.toDouble().formatFiat("USD")
                priceChangePercent.toDouble().let {
                    // The feed's percent is already a percent: 5.2 prints as "5.20%".
                    requireView().findViewById<TextView>(ViewIds.tvP).text =
                        percentFormat.format(it / 100)
                    // The percent text and the tvOpen text are both coloured from the same percent
                    // value, with the positive colour passed first and the negative colour second.
                    requireView().findViewById<TextView>(ViewIds.tvP).change(
                        it, R.color.dashboard_chart_positive,
                        R.color.dashboard_chart_negative
                    )
                    requireView().findViewById<TextView>(ViewIds.tvOpen).change(
                        it, R.color.dashboard_chart_positive,
                        R.color.dashboard_chart_negative
                    )
                }
            }
        })

        // A streamed batch is deduplicated by timestamp and appended to pendingCandlesticks, then
        // the whole list is deduplicated again. distinctBy keeps the first occurrence, so an
        // earlier candle wins. For example, if pending holds a 10:05 candle closing at 100 and the
        // stream sends a 10:05 candle closing at 101, 100 is drawn. pendingCandlesticks itself
        // keeps the duplicates; only the copy drawn is deduplicated.
        viewModel.candlesticksCache.observe(viewLifecycleOwner, { newCandles ->
            val uniqueCandles = newCandles.distinctBy { it.timestamp }.toSet()
            viewModel.pendingCandlesticks.addAll(uniqueCandles)

            val consolidatedCandles = viewModel.pendingCandlesticks.distinctBy { it.timestamp }
                .toMutableList()

            // Streamed redraws pass optional = true, so they never apply the initial zoom.
            if (!productChanging) {
                updateCandleChart(consolidatedCandles, true)
            }
            Timber.d("Siz: ${consolidatedCandles.size}")
        })

        // Tab 0 shows the line chart and hides the candles and their description; a null or any
        // other index shows the candlestick chart instead.
        viewModel.selectedIndex.observe(viewLifecycleOwner, {
            if (it == null || it != 0) {
                requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).visible()
                requireView().findViewById<LineChart>(ViewIds.lineChart).gone()
                requireView().findViewById<TextView>(ViewIds.tvDesc).visible()
            } else {
                requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).gone()
                requireView().findViewById<LineChart>(ViewIds.lineChart).visible()
                requireView().findViewById<TextView>(ViewIds.tvDesc).gone()
            }
        })

        // A full load replaces pendingCandlesticks rather than merging into it, and redraws with
        // optional = false so the zoom may apply. Clearing productChanging afterwards lets
        // streamed candles redraw again.
        viewModel.candlesticks.observe(viewLifecycleOwner, { loadedCandles ->
            requireView().findViewById<ProgressBar>(ViewIds.prices_loading).gone()
            viewModel.pendingCandlesticks.clear()
            viewModel.pendingCandlesticks.addAll(loadedCandles)
            updateCandleChart(viewModel.pendingCandlesticks, false)
            productChanging = false
            Timber.d("Size: ${viewModel.pendingCandlesticks.size}")
        })
        // The first load is for the view model's current product.
        viewModel.loadCandlesticks("${viewModel.product}BUSD")

        // combineLatest emits only after both the timer and the book have emitted. After that,
        // every tick re-emits the latest book, so the transactions state refreshes once a second
        // even without new trades.
        val transactionsDisposable = Flowables.combineLatest(
            Flowable.interval(1, TimeUnit.SECONDS),
            viewModel.marketRepository.transactionBookSubject
        )
            .map(TransactionsMapper)
            .subscribe(TransactionsConsumer(viewModel), { Timber.e(it) })
        viewModel.postTransactions()
        viewDisposables.add(transactionsDisposable)

        // The same pattern feeds candlesticks every five seconds, and its disposable joins
        // viewDisposables like the others.
        Flowables.combineLatest(
            Flowable.interval(5, TimeUnit.SECONDS),
            viewModel.marketRepository.candlestickBookSubject
        )
            .map(CandlesticksMapper)
            .subscribe(CandlesticksConsumer(viewModel), { Timber.e(it) })
            .addTo(viewDisposables)
        viewModel.postCandlesticks()

        requireView().findViewById<LineChart>(ViewIds.lineChart).apply {
            val ll = LimitLine(150f, "High Price").apply {
                lineWidth = 4f
                enableDashedLine(10f, 10f, 0f)
                labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
                textSize = 10f
            }
            val leftAxis = axisLeft
            leftAxis?.apply {
                setDrawLimitLinesBehindData(true)
                addLimitLine(ll)
            }
        }
        requireView().findViewById<LineChart>(ViewIds.lineChart).xAxis.textColor =
            requireContext().getColor(R.color.primary_grey_medium)

        requireView().findViewById<LineChart>(ViewIds.lineChart).axisLeft.textColor =
            requireContext().getColor(R.color.primary_grey_medium)
        requireView().findViewById<LineChart>(ViewIds.lineChart).description.textColor =
            requireContext().getColor(R.color.primary_grey_medium)
        requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).axisLeft.apply {
            setDrawGridLines(false)
            setDrawLabels(false)
            removeAllLimitLines()
        }

        requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart)
            .requestDisallowInterceptTouchEvent(true)
        // The description shows only with the candlestick chart; the selectedIndex observer
        // toggles it with that chart.
        requireView().findViewById<TextView>(ViewIds.tvDesc).text =
            "Data source from Binance and updated after 1 minute."

        requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).xAxis.apply {
            setDrawGridLines(true)
            setDrawLabels(true)
            textColor = requireContext().getColor(R.color.primary_grey_medium)
        }
        requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).axisRight.textColor =
            requireContext().getColor(R.color.primary_grey_medium)
        requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).axisRight.valueFormatter =
            QuoteCurrencyFormatter()
        requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).description.text = ""
        requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).legend.isEnabled =
            false

        // Granularity 1 keeps x labels on whole numbers, which are the candle indices that
        // IndexAxisValueFormatter maps to dates.
        requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).xAxis.apply {
            granularity = 1f
            isGranularityEnabled = true
            setAvoidFirstLastClipping(true)
        }

        // The candle data set is styled once here and reused; updateCandleChart only replaces its
        // values. Flat candles use the same red as falling ones.
        candleDataSet.color = requireContext().getColor(R.color.primary_grey_medium)
        candleDataSet.valueTextColor = requireContext().getColor(R.color.primary_grey_medium)
        candleDataSet.valueFormatter = TradeValueFormatter()
        candleDataSet.shadowWidth = 1F
        candleDataSet.shadowColorSameAsCandle = true
        candleDataSet.showCandleBar = true
        candleDataSet.decreasingColor = requireContext().getColor(android.R.color.holo_red_dark)
        candleDataSet.decreasingPaintStyle = Paint.Style.FILL
        candleDataSet.setDrawVerticalHighlightIndicator(true)
        candleDataSet.setDrawHorizontalHighlightIndicator(true)
        candleDataSet.setDrawValues(false)
        candleDataSet.increasingColor = requireContext().getColor(android.R.color.holo_green_dark)
        candleDataSet.increasingPaintStyle = Paint.Style.FILL
        candleDataSet.neutralColor = requireContext().getColor(android.R.color.holo_red_dark)

        requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            textColor = requireContext().getColor(R.color.primary_grey_medium)
        }
        requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).isDoubleTapToZoomEnabled =
            true
        requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).setPinchZoom(true)
        requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart)
            .canScrollHorizontally(10)

        requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).run {
            xAxis.setAvoidFirstLastClipping(true)
        }

        requireView().findViewById<TabLayout>(ViewIds.chart_price_periods)
            .setOnTabSelectedCallback {
                viewModel.selectedIndex.n(it)
            }

        requireView().findViewById<MaterialButton>(ViewIds.btnPro).setOnClickListener {
            findNavController().navigate(R.id.nav_upgrade_pro)
        }

        trackOpenScreenEvent("MarketsFragment")
    }

    /**
     * A single data set, created empty with a blank label, is shared by every CandleData built in
     * updateCandleChart. Its styling therefore survives each redraw.
     */
    private val candleDataSet = CandleDataSet(null, "")

    /**
     * Ads are destroyed and subscriptions cleared before the base class tears the view down.
     * clear, unlike dispose, leaves the CompositeDisposable usable, so a recreated view can add
     * new subscriptions to it.
     */
    override fun onDestroyView() {
        adLoader.destroyAds()
        viewDisposables.clear()
        super.onDestroyView()
    }

    private val viewDisposables = CompositeDisposable()

    private val adLoader = AdLoader2()

    override fun getLayoutResId() = R.layout.fragment_market

    /**
     * X values are list positions, not times. The dates list uses the same positions, so
     * IndexAxisValueFormatter labels entry i with candle i's time; for 3 candles, x is 0, 1 and 2,
     * labelled dates[0] to dates[2]. An empty list changes nothing and leaves the previous chart
     * shown. When optional is false and o() returns true, the chart zooms 5x horizontally and 3x
     * vertically around the last x position and the first candle's high on the right axis.
     */
    private fun updateCandleChart(currentCandles: List<CandlestickData>, optional: Boolean) {
        if (currentCandles.isNotEmpty()) {
            val entries = currentCandles.mapIndexed { index, item ->
                CandleEntry(
                    index.toFloat(), item.high, item.low, item.open, item.close
                )
            }

            val dates = currentCandles.map { item ->
                v1.d.a.m(
                    item.timestamp.millis,
                    item.timestamp.chronology
                ).toString(v1.d.a.u.a.e())
            }

            requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).xAxis.valueFormatter =
                IndexAxisValueFormatter(dates)

            requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).xAxis.setLabelCount(
                5,
                false
            )

            candleDataSet.values = entries

            val candleData = CandleData(candleDataSet)
            requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).data =
                candleData
            if (!optional)
                if (requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart)
                        .o()
                )
                    requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart)
                        .let {
                            it.zoom(
                                5f,
                                3f,
                                requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart).xAxis.axisMaximum,
                                currentCandles.first().high,
                                YAxis.AxisDependency.RIGHT
                            )
                        }
            requireView().findViewById<CandleStickChart>(ViewIds.candleStickChart)
                .invalidate()
        }
    }

    companion object {
        /**
         * In DecimalFormat, "$" is a literal prefix, not a currency symbol, and there is no
         * grouping, so 1234.5 formats as "$1234.50".
         */
        @JvmField val PRICE_FORMAT: DecimalFormat = DecimalFormat("$##.00")
    }
}
