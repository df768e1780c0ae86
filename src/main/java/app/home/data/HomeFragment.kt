/*
 * Builds the home screen as one vertical list made of many row adapters joined in a ConcatAdapter,
 * from a price card and chart row at the top down to a trade history at the bottom. onViewCreated
 * creates those adapters, connects LiveData from the home, activity-scoped main and trade view
 * models to them, opens the trade connection, and then starts the first stats, coins and chart
 * loads. The fiat currency is read from preferences on every access, while selectedCurrency holds
 * the code the tickers were last subscribed with, so loadData can drop the old pairs before
 * subscribing new ones. View lookups go through a per-view cache that is cleared when the view is
 * destroyed.
 */
package app.home.data

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blockchain.android.MainActivity
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.android.model.coinbase.CoinbaseStatsData
import com.blockchain.android.ui.home.HomeViewModel
import com.blockchain.android.ui.main.MainViewModel
import com.blockchain.android.ui.trade.ChannelsItem
import com.blockchain.android.ui.trade.SubscribeChannel
import com.blockchain.android.ui.trade.TradeViewModel
import com.blockchain.explorer.R
import com.google.android.material.appbar.AppBarLayout
import com.mopub.nativeads.NativeAd
import app.dashboard.adapters.HomeButtonsAdapter
import app.dashboard.adapters.ViewMoreAdapter
import app.dashboard.adapters.CoinAdapter
import app.dashboard.adapters.PriceCardAdapter
import app.dashboard.adapters.SpacerAdapter
import app.dashboard.adapters.StatsAdapter
import app.dashboard.adapters.PriceChartAdapter as TickerAdapter
import app.dashboard.adapters.TitleAdapter
import app.ads.AdLoader2 as AdLoader
import app.ads.AdLoadListener
import app.ads.AdsAdapter
import app.ui.ads.BaseToolbarFragment
import app.ui.scroll.RecyclerScrollListener
import app.trade.tasks.TradeHistoryAdapter
import app.trade.tasks.TickerSaver
import app.util.initRecyclerView
import app.di.EventObserver
import app.data.livedata.TimeSpan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Locale

open class HomeFragment :
    BaseToolbarFragment(),
    AdLoadListener,
    NativeAd.MoPubNativeEventListener {

    /**
     * The locale is read once when the fragment is built, so the number format and the adapters
     * keep it for this instance's lifetime.
     */
    private val locale: Locale = Locale.getDefault()

    /**
     * Stats numbers always show exactly two decimals; for example 1234.5 formats as 1,234.50 in an
     * English locale.
     */
    private val numberFormat: NumberFormat =
        NumberFormat.getInstance(locale).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

    /**
     * The chart, the stats and the overview navigation are all fixed to this one currency.
     */
    private val currency = CryptoCurrency.BTC

    val homeViewModel: HomeViewModel by viewModels()

    /**
     * This view model is scoped to the activity, so events the activity posts (wallet, trade, ads
     * ready, chart refresh) reach this fragment.
     */
    val mainViewModel: MainViewModel by activityViewModels()

    val tradeViewModel: TradeViewModel by viewModels()

    /**
     * The first lambda opens the wallet screen and the second opens the overview screen.
     */
    private val menuAdapter = HomeButtonsAdapter({
        showBitcoinWallet()
    }, {
        showOverView()
    })

    private val timelineAdapter = ViewMoreAdapter(
        {
            showTimeLine()
        })

    private val spacerAdapter = SpacerAdapter()

    /**
     * The row adapters stay null until onViewCreated creates them, so observers and loadData reach
     * them through safe calls.
     */
    @JvmField var tickerAdapter: TickerAdapter? = null

    @JvmField var priceAdapter: TradeHistoryAdapter? = null

    @JvmField var statsAdapter: StatsAdapter? = null

    @JvmField var balanceAdapter: CoinAdapter? = null

    @JvmField var headerAdapter: PriceCardAdapter? = null

    private var adapter: ConcatAdapter? = null

    @JvmField var adLoader: AdsAdapter? = null

    @JvmField val adManager = AdLoader()

    /**
     * Maps a view id to its looked-up view; onFragmentReady clears it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The first subscription uses USD pairs; later subscribe and unsubscribe messages copy its
     * message and reason fields.
     */
    @JvmField val subscribeChannel = SubscribeChannel(
        listOf(
            ChannelsItem(
                listOf(
                    "BTC-USD",
                    "ETH-USD",
                    "BCH-USD",
                    "XLM-USD"
                ),
                "ticker"
            )
        ),
        "subscribe", null, null
    )

    /**
     * Holds the fiat code of the pairs subscribed on the ticker socket; onAttach sets it, and
     * loadData updates it after a currency switch.
     */
    private var selectedCurrency: String = "USD"

    /**
     * Read from preferences each time, so right after the user changes currency it can differ from
     * selectedCurrency.
     */
    val selectedFiatCurrency: String
        get() = sharedPreferencesRepository.selectedCurrency

    /**
     * Unsubscribes the four tickers in either the remembered currency (isSelect true) or the
     * current preference (false). If USD was remembered and the preference is now EUR, true drops
     * BTC-USD and the others, while false drops BTC-EUR and the others.
     */
    private fun updateTickerSubscription(isSelect: Boolean) {
        val channel = SubscribeChannel(
            listOf(
                ChannelsItem(
                    listOf(
                        "BTC-${if (isSelect) selectedCurrency else selectedFiatCurrency}",
                        "ETH-${if (isSelect) selectedCurrency else selectedFiatCurrency}",
                        "BCH-${if (isSelect) selectedCurrency else selectedFiatCurrency}",
                        "XLM-${if (isSelect) selectedCurrency else selectedFiatCurrency}"
                    ),
                    "ticker"
                )
            ), "unsubscribe", subscribeChannel.message, subscribeChannel.reason
        )
        tradeViewModel.unsubscribe(channel)
    }

    private val scrollListener = object : RecyclerScrollListener.Listener {
        override fun onScrolled(position: Int) {
            x1.a.a.d.a("Scroll: $position")
            if (position >= 2 && canShowAds(homeViewModel.adsConfig, context)) {
                homeViewModel.forceUpdateAds.value ?: return
                mainViewModel.showWallet.value
            }
        }
    }

    /**
     * Whenever the fragment stops, the pairs for the current preference currency are unsubscribed.
     */
    override fun onStop() {
        super.onStop()
        updateTickerSubscription(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app bar is shown only when the fragment was given arguments; otherwise it is hidden.
        val appBarLayout =
            findViewById(R.id.appbar) as AppBarLayout
        arguments?.let {
            appBarLayout.visibility = View.VISIBLE
        } ?: run { appBarLayout.visibility = View.GONE }

        // The empty ConcatAdapter is attached first and filled below; rows appear in the order the
        // addAdapter calls run.
        val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = ConcatAdapter()
        (findViewById(R.id.recyclerView) as RecyclerView).apply {
            layoutManager = manager
            initRecyclerView()
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = this@HomeFragment.adapter
            scrollToPosition(0)
        }
        adapter?.run {
            headerAdapter = PriceCardAdapter(selectedFiatCurrency,
                viewLifecycleOwner,
                tradeViewModel,
                { openTrade() }, false).apply {
                this@run.addAdapter(this)
                this@run.addAdapter(this)
            }
            tickerAdapter = TickerAdapter(selectedFiatCurrency,
                locale,
                currency,
                SelectTabChartFunction(this@HomeFragment) as (TimeSpan) -> Unit).apply {
                this@run.addAdapter(this)
                this@run.addAdapter(this)
            }
            adLoader = AdsAdapter(onUpgradeSelected = { openMainActivity() }).apply {
                this@run.addAdapter(this)
                this@run.addAdapter(this)
            }
            statsAdapter = StatsAdapter(selectedFiatCurrency,
                numberFormat,
                locale).apply {
                this@run.addAdapter(this)
                this@run.addAdapter(this)
            }
            addAdapter(menuAdapter)
            addAdapter(menuAdapter)
            TitleAdapter().apply {
                this@run.addAdapter(this)
                this@run.addAdapter(this)
            }
            balanceAdapter = CoinAdapter(selectedFiatCurrency,
                selectCoin = ShowAssetSheetFunction(this@HomeFragment) as (CryptoCurrency) -> Unit,
                retryCallback = { onRetry() }).apply {
                this@run.addAdapter(this)
                this@run.addAdapter(this)
            }

            addAdapter(timelineAdapter)
            addAdapter(timelineAdapter)
            addAdapter(spacerAdapter)
            addAdapter(spacerAdapter)
            priceAdapter = TradeHistoryAdapter(selectedFiatCurrency).apply {
                this@run.addAdapter(this)
                this@run.addAdapter(this)
            }
        }
        // The stats row is seeded with one empty entry so it shows before the first stats load
        // returns.
        statsAdapter?.submitList(arrayListOf(CoinbaseStatsData()))
        (findViewById(R.id.recyclerView) as RecyclerView).run {
            addOnScrollListener(RecyclerScrollListener(requireContext(), manager, scrollListener, 0))
            mainViewModel.showWallet.observe(viewLifecycleOwner, Observer { showBitcoinWallet() })
            // Once the activity has set up the ad SDK, home loads its banner from the stored ad data.
            mainViewModel.adsReady.observe(viewLifecycleOwner, HomeReadyObserver<Any>(this@HomeFragment))
            mainViewModel.refreshChart.observe(viewLifecycleOwner, Observer { loadChart() })
            mainViewModel.openBitcoinWallet.observe(viewLifecycleOwner, EventObserver<Unit> { showBitcoinWallet() })
            mainViewModel.tradeEvent.observe(viewLifecycleOwner, EventObserver<Unit> {
                openTrade()
            })
        }
        // The trade view model is bound to the view lifecycle before its LiveData is observed
        // below.
        tradeViewModel.bind(viewLifecycleOwner)
        homeViewModel.run {
            mainViewModel.referral.observe(viewLifecycleOwner) {
            }

            price.observe(viewLifecycleOwner) {
                // The chart row shows the current index price; a loaded price clears a failed load.
                it?.getContentIfNotHandled()?.let { datum ->
                    tickerAdapter?.run {
                        currentPrice = datum
                        hasError = false
                        notifyDataSetChanged()
                    }
                }
            }

            // The chart row redraws the loaded series for the span it was loaded for.
            priceList.observe(viewLifecycleOwner) {
                it?.getContentIfNotHandled()?.let { prices ->
                    tickerAdapter?.run {
                        priceData = prices
                        // The span is read from the view model when the series arrives; it is the
                        // same field that loadChart used to request it.
                        selectedPeriod = homeViewModel.timeSpan
                        hasError = false
                        notifyDataSetChanged()
                    }
                }
            }

            // A failed series load shows the chart row's error text.
            reset.observe(viewLifecycleOwner) {
                it?.getContentIfNotHandled()?.let {
                    tickerAdapter?.run {
                        hasError = true
                        notifyDataSetChanged()
                    }
                }
            }

            coinbaseStats.observe(viewLifecycleOwner) {
                statsAdapter?.submitList(it?.data)
            }

            marketCap.observe(viewLifecycleOwner) {
            }

            volume.observe(viewLifecycleOwner) {
            }

            supply.observe(viewLifecycleOwner) {
            }

            coins.observe(viewLifecycleOwner) {
                balanceAdapter?.submitList(it?.data)
            }

            // A running or failed coins load shows the coin list's network-state row.
            status.observe(viewLifecycleOwner, ChartDataObserver<Any>(this@HomeFragment))

            ticker.observe(viewLifecycleOwner) {
            }

            news.observe(viewLifecycleOwner) {
            }

            events.observe(viewLifecycleOwner) {
            }

            alerts.observe(viewLifecycleOwner) {
            }

            categories.observe(viewLifecycleOwner) {
            }
        }

        tradeViewModel.run {
            forceTick.observe(viewLifecycleOwner) {
            }
            tickerChannel.observe(viewLifecycleOwner, ChannelSubscribeObserver<Any>(this@HomeFragment))
            // connect runs after the tickerChannel observer is registered, so that observer sees
            // the channel updates the connection produces.
            connect()
            priceTicker.observe(viewLifecycleOwner) {
                // BTC tickers are saved for the trade history.
                if (it.product_id?.startsWith("BTC") == true) {
                    // Each BTC ticker starts its own IO coroutine, so saving stays off the main
                    // thread.
                    CoroutineScope(Job() + Dispatchers.IO).launch { TickerSaver(tradeViewModel, it)() }
                }
            }
            tradeHistoryLiveData.observe(viewLifecycleOwner) {
                priceAdapter?.submitList(it)
            }
        }
        // Passing false reuses data the view model already holds when the view is recreated, and
        // fetches only what is missing.
        loadData(false)
        loadChart()
        (findViewById(R.id.swipeRefresh) as SwipeRefreshLayout).setOnRefreshListener {
            (findViewById(R.id.swipeRefresh) as SwipeRefreshLayout).isRefreshing = false
            homeViewModel.timeSpan = TimeSpan.DAY
            loadChart()
            loadData(true)
        }
        logTouchOther("HomeFragment")

        x1.a.a.d.a("Heeee: ${resources.displayMetrics.heightPixels}")
    }

    /**
     * With isLoadCurrency false, stats and coins are fetched only if the view model has no value
     * yet; otherwise the value it holds goes straight to the adapters. With true, both reload in
     * the preference currency. For USD, EUR or GBP only, the tickers are switched too: the old
     * pairs are unsubscribed, selectedCurrency is updated, and the new pairs are subscribed one
     * second later. For example, switching to JPY reloads stats and coins but sends nothing on the
     * socket.
     */
    fun loadData(isLoadCurrency: Boolean) {
        if (isLoadCurrency || homeViewModel.coinbaseStats.value == null) {
            homeViewModel.loadStats(currency.connectionKey, selectedFiatCurrency)
        } else {
            val response = homeViewModel.coinbaseStats.value
            statsAdapter?.submitList(response?.data)
        }

        if (isLoadCurrency || homeViewModel.coins.value == null) {
            homeViewModel.loadCoins(selectedFiatCurrency)
        } else {
            val asset = homeViewModel.coins.value
            balanceAdapter?.submitList(asset?.data)
        }
        if (isLoadCurrency && (selectedFiatCurrency == "USD" || selectedFiatCurrency == "EUR" || selectedFiatCurrency == "GBP")) {
            updateTickerSubscription(true)
            selectedCurrency = selectedFiatCurrency
            // Subscribe to the ticker of the new fiat currency after a short delay
            CoroutineScope(Job() + Dispatchers.Main).launch {
                delay(1000)
                val channel = SubscribeChannel(
                    listOf(
                        ChannelsItem(
                            listOf(
                                "BTC-$selectedFiatCurrency",
                                "ETH-$selectedFiatCurrency",
                                "BCH-$selectedFiatCurrency",
                                "XLM-$selectedFiatCurrency"
                            ),
                            "ticker"
                        )
                    ), "subscribe", subscribeChannel.message, subscribeChannel.reason
                )
                tradeViewModel.subscribe(channel)
            }
        }
    }

    /**
     * A span whose start falls before the currency's minimumSupported time is replaced by the
     * ALL_TIME start. The request passes the fiat code both as quote currency and as the last
     * argument, with the span's scale.
     */
    fun loadChart() {
        val timeSpan = homeViewModel.timeSpan
        val startTime = timeSpan.toStartTime(currency)
        val start = if (startTime < currency.minimumSupported) {
            TimeSpan.ALL_TIME.toStartTime(currency)
        } else {
            startTime
        }
        homeViewModel.loadChart(
            currency.networkTicker, selectedFiatCurrency,
            start, timeSpan.toScale(), selectedFiatCurrency
        )
    }

    /**
     * Assumes the host is MainActivity; when its navController is null, nothing happens.
     */
    open fun showBitcoinWallet() {
        (activity as MainActivity).navController?.navigate(
            R.id.nav_bitcoin_wallet
        )
    }

    /**
     * The overview screen gets the currency's connectionKey as baseId and its networkTicker as
     * base_id.
     */
    private fun showOverView() {
        val mBundle = bundleOf(
            "baseId" to currency.connectionKey,
            "base_id" to currency.networkTicker
        )
        (activity as MainActivity).navController?.navigate(
            R.id.nav_over_view, mBundle
        )
    }

    private fun showTimeLine() {
        (activity as MainActivity).navController?.navigate(
            R.id.nav_timeline
        )
    }

    private fun openMainActivity() {
        // Calls openUpPro on MainActivity's companion scope; no fragment state is used.
        with(MainActivity) { openUpPro() }
    }

    private fun openTrade() {
        (activity as MainActivity).navController?.navigate(R.id.nav_trade)
    }

    private fun onCoinSelected() {

    }

    /**
     * A retry from the coin list forces a full reload, which can also resubscribe the tickers when
     * the currency is USD, EUR or GBP.
     */
    private fun onRetry() {
        loadData(true)
    }

    /**
     * A failed ad hides the ad row; onAdLoaded puts the loaded ad view into that same row.
     */
    override fun onAdFailed(errorCode: String) {
        adLoader?.hideAd()
    }

    /**
     * selectedCurrency starts as the preference value, so the first unsubscribe in loadData
     * targets the pairs for that currency.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        selectedCurrency = selectedFiatCurrency
    }

    override fun onFragmentReady() {
        viewCache?.clear()
    }

    override fun onClick(view: View?) {}

    override fun onImpression(view: View?) {}

    override fun onAdLoaded(view: View) {
        adLoader?.showAd(view)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_home

    /**
     * Ads are destroyed before super.onDestroyView, and the view cache is cleared after it, so a
     * later view never gets views from the old one.
     */
    override fun onDestroyView() {
        adManager.destroyAds()
        adLoader?.destroy()
        super.onDestroyView()
        onFragmentReady()
    }

    /**
     * Returns null, and caches nothing, when the fragment has no view. A null lookup result is
     * stored too, but since get also returns null for it, that id is looked up again on the next
     * call.
     */
    fun findViewById(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache?.get(i)
        if (view == null) {
            val root = this.view ?: return null
            view = root.findViewById<View>(i)
            viewCache?.put(i, view)
        }

        return view
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
