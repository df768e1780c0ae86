package com.blockchain.android.ui.home.detail

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.currency.format.RefreshInterval
import app.data.livedata.TimeSpan
import app.di.Event
import app.home.detail.chart.BlockDetailNavigator
import app.home.detail.chart.BlockListAdapter
import app.home.detail.chart.DateValueFormatter
import app.home.detail.chart.DetailTxOpenerH
import app.home.detail.chart.DetailTxOpenerI
import app.home.detail.chart.DetailTxOpenerL
import app.home.detail.chart.HistoricPriceLoader
import app.home.detail.chart.PrefixedValueFormatter
import app.home.detail.chart.TimeRangeSelector
import app.home.detail.chart.InjectableSheetFragment
import app.util.setOnTabSelectedCallback
import com.blockchain.android.model.PriceDatum
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.android.model.blockchain.decimalPlaces
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse
import com.blockchain.android.model.blockchain.eth.EthBlockResponse
import com.blockchain.android.model.blockchain.eth.EthTxResponse
import com.blockchain.android.model.blockchain.tx.TransactionsResponse
import com.blockchain.android.model.xlm.RecordsItem
import com.blockchain.android.model.xlm.XLMBlocksResponse
import com.blockchain.android.model.xlm.XLMTransactionResponse
import com.blockchain.explorer.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * One coin's sheet: its price chart over the chosen time span, and its latest blocks and
 * transactions. Tapping a block or a transaction opens its detail screen.
 */
class AssetDetailSheetFragment : InjectableSheetFragment() {

    val chartViewModel: AssetDetailViewModel by viewModels()

    /** The coin this sheet shows, from the destination's "crypto" argument. */
    val cryptoCurrency: CryptoCurrency by lazy {
        requireArguments().getSerializable("crypto") as? CryptoCurrency ?: CryptoCurrency.BTC
    }

    val asset: CryptoCurrency
        get() = cryptoCurrency

    private val locale: Locale = Locale.getDefault()

    private val blockAdapter = BlockListAdapter(BlockDetailNavigator(this))

    private var txAdapter: BlockListAdapter? = null

    private var viewCache: HashMap<Int, View?>? = null

    private val fiatCurrency: String
        get() = sharedPreferencesRepository.selectedCurrency

    override fun getLayoutResId(): Int = R.layout.fragment_asset_detail_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (`_$_findCachedViewById`(R.id.assetTitle) as TextView).text = asset.displayTicker

        (`_$_findCachedViewById`(R.id.chartTimeSpans) as TabLayout).run {
            TimeSpan.values().forEach { span -> addTab(newTab().setText(span.title())) }
            setOnTabSelectedCallback(TimeRangeSelector(this@AssetDetailSheetFragment))
        }

        (`_$_findCachedViewById`(R.id.recyclerView) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = ConcatAdapter(blockAdapter)
        }

        chartViewModel.isLoading.observe(viewLifecycleOwner, Observer { event ->
            (`_$_findCachedViewById`(R.id.chartProgress) as ProgressBar).visibility =
                if (event.peekContent()) View.VISIBLE else View.GONE
        })
        chartViewModel.price.observe(viewLifecycleOwner, Observer { showPrice(it.peekContent()) })
        chartViewModel.priceHistory.observe(viewLifecycleOwner, Observer { showChart(it.peekContent()) })
        chartViewModel.timeSpan.observe(viewLifecycleOwner, Observer { loadChart(it) })

        chartViewModel.xlmBlocks.observe(viewLifecycleOwner, Observer { showXlmBlocks(it) })
        chartViewModel.ethBlock.observe(viewLifecycleOwner, Observer { showEthBlock(it) })
        chartViewModel.btcBlocks.observe(viewLifecycleOwner, Observer { showBtcBlocks(it) })

        chartViewModel.blockchainPro.observe(viewLifecycleOwner, Observer { pro ->
            val entitled = pro?.entitled
            when (asset) {
                CryptoCurrency.ETHER -> chartViewModel.ethTx.observe(viewLifecycleOwner, TxObserverI(this, entitled))
                CryptoCurrency.XLM -> chartViewModel.xlmTransactions.observe(viewLifecycleOwner, TxObserverL(this, entitled))
                else -> chartViewModel.btcTransactions.observe(viewLifecycleOwner, TxObserverH(this, entitled))
            }
        })

        when (asset) {
            CryptoCurrency.ETHER -> {
                chartViewModel.loadLatestEthBlock()
                chartViewModel.loadEthTx()
            }
            CryptoCurrency.XLM -> chartViewModel.loadLatestXlmBlocks()
            CryptoCurrency.BCH -> {
                chartViewModel.loadLatestBchBlocks()
                chartViewModel.loadMempool()
            }
            else -> {
                chartViewModel.loadLatestBtcBlocks()
                chartViewModel.loadMempool()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    fun `_$_findCachedViewById`(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[id] ?: view?.findViewById<View>(id)?.also { cache[id] = it }
    }

    private fun loadChart(timeSpan: TimeSpan) {
        val now = System.currentTimeMillis() / 1000
        val (start, interval) = when (timeSpan) {
            TimeSpan.DAY -> now - 24 * 60 * 60 to RefreshInterval.FIFTEEN_MINUTES
            TimeSpan.WEEK -> now - 7 * 24 * 60 * 60 to RefreshInterval.ONE_HOUR
            TimeSpan.MONTH -> now - 30L * 24 * 60 * 60 to RefreshInterval.TWO_HOURS
            TimeSpan.YEAR -> now - 365L * 24 * 60 * 60 to RefreshInterval.ONE_DAY
            TimeSpan.ALL_TIME -> 0L to RefreshInterval.FIVE_DAYS
        }
        val chart = `_$_findCachedViewById`(R.id.chart) as LineChart
        chart.xAxis.valueFormatter = DateValueFormatter(
            now.toFloat(), SimpleDateFormat(timeSpan.datePattern(), locale), timeSpan
        )
        viewLifecycleOwner.lifecycleScope.launch {
            HistoricPriceLoader(
                chartViewModel, asset.networkTicker, fiatCurrency, start, interval, fiatCurrency
            ).load()
        }
    }

    private fun showPrice(price: PriceDatum) {
        (`_$_findCachedViewById`(R.id.assetPrice) as TextView).text =
            price.price?.let {
                NumberFormat.getCurrencyInstance(locale).apply {
                    currency = java.util.Currency.getInstance(fiatCurrency)
                }.format(it)
            }
    }

    private fun showChart(prices: List<PriceDatum>) {
        val chart = `_$_findCachedViewById`(R.id.chart) as LineChart
        chart.axisLeft.valueFormatter = PrefixedValueFormatter("", asset.decimalPlaces)
        val entries = prices.map { Entry(it.timestamp.toFloat(), (it.price ?: 0.0).toFloat()) }
        chart.data = LineData(LineDataSet(entries, asset.displayTicker).apply {
            color = requireContext().getColor(R.color.blue_600)
        })
    }

    private fun showXlmBlocks(event: Event<XLMBlocksResponse>) {
        // A ledger's time is its close time; the row reads createdAt.
        blockAdapter.submitList(event.peekContent().embedded?.records?.map { it.copy(createdAt = it.closedAt) })
    }

    private fun showEthBlock(event: Event<EthBlockResponse>) {
        blockAdapter.submitList(event.peekContent().blockHeaders?.map {
            RecordsItem(id = it.number, hash = it.hash, createdAt = it.timestamp?.toLongOrNull()?.let(::isoTime))
        })
    }

    private fun showBtcBlocks(event: Event<List<BtcBlocksResponse>>) {
        blockAdapter.submitList(event.peekContent().map {
            RecordsItem(id = it.height?.toString(), hash = it.hash, createdAt = it.time?.let(::isoTime))
        })
    }

    private fun showTransactions(rows: List<RecordsItem>?, onTxClick: (String?) -> Unit) {
        val recyclerView = `_$_findCachedViewById`(R.id.recyclerView) as RecyclerView
        val concat = recyclerView.adapter as ConcatAdapter
        txAdapter?.let { concat.removeAdapter(it) }
        txAdapter = BlockListAdapter { hash -> onTxClick(hash) }.also {
            concat.addAdapter(it)
            it.submitList(rows)
        }
    }

    /** BTC and BCH transactions (the mempool); captured is the pro entitlement. */
    class TxObserverH(
        @JvmField val outer: AssetDetailSheetFragment,
        @JvmField val captured: Boolean?
    ) : Observer<Event<List<TransactionsResponse>>> {
        override fun onChanged(value: Event<List<TransactionsResponse>>) {
            outer.showTransactions(value.peekContent().map {
                RecordsItem(id = it.txid, hash = it.txid, createdAt = it.time?.let(::isoTime))
            }) { hash -> DetailTxOpenerH(this).invoke(hash) }
        }
    }

    /** ETH transactions; captured is the pro entitlement. */
    class TxObserverI(
        @JvmField val outer: AssetDetailSheetFragment,
        @JvmField val captured: Boolean?
    ) : Observer<Event<EthTxResponse>> {
        override fun onChanged(value: Event<EthTxResponse>) {
            outer.showTransactions(value.peekContent().transactions?.map {
                RecordsItem(id = it.hash, hash = it.hash, createdAt = it.lastUpdated?.toLongOrNull()?.let(::isoTime))
            }) { hash -> DetailTxOpenerI(this).invoke(hash) }
        }
    }

    /** XLM transactions; captured is the pro entitlement. */
    class TxObserverL(
        @JvmField val outer: AssetDetailSheetFragment,
        @JvmField val captured: Boolean?
    ) : Observer<Event<XLMTransactionResponse>> {
        override fun onChanged(value: Event<XLMTransactionResponse>) {
            outer.showTransactions(value.peekContent().embedded?.records?.map {
                it.copy(id = it.hash)
            }) { hash -> DetailTxOpenerL(this).invoke(hash) }
        }
    }
}

/** Epoch seconds as the UTC "yyyy-MM-dd'T'HH:mm:ss'Z'" text that the block rows read. */
private fun isoTime(seconds: Long): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date(seconds * 1000))

private fun TimeSpan.title(): String = when (this) {
    TimeSpan.DAY -> "1D"
    TimeSpan.WEEK -> "1W"
    TimeSpan.MONTH -> "1M"
    TimeSpan.YEAR -> "1Y"
    TimeSpan.ALL_TIME -> "ALL"
}

private fun TimeSpan.datePattern(): String = when (this) {
    TimeSpan.DAY -> "H:00"
    TimeSpan.WEEK, TimeSpan.MONTH -> "dd. MMM"
    TimeSpan.YEAR -> "MMM ''yy"
    TimeSpan.ALL_TIME -> "yyyy"
}
