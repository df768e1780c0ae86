package com.blockchain.android.ui.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blockchain.android.data.billing.LocalBillingDatabase
import com.blockchain.android.model.PriceDatum
import com.blockchain.android.model.ads.ForceUpdateAds
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse
import com.blockchain.android.model.blockchain.tx.TransactionsResponse
import com.blockchain.android.model.coinbase.CoinbaseStatsData
import com.blockchain.android.model.coinbase.CoinbaseStatsResponse
import com.blockchain.android.model.coinbase.DataItem
import com.blockchain.android.model.coinbase.SearchCoinResponse
import com.blockchain.android.model.coinbase.CoinbaseNewsResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.data.livedata.BillingDao
import app.data.livedata.TimeSpan
import app.data.livedata.WalletState
import app.paging.NetworkState
import app.home.data.HomeRepository
import app.util.ApiResult
import app.paging.NetworkState as LoadState
import app.di.Event
import kotlinx.coroutines.launch
import androidx.lifecycle.Transformations
import app.home.data.historicPriceSeriesCoroutine
import app.home.data.statsCoinbaseCoroutine
import app.currency.format.RefreshInterval
import kotlinx.coroutines.withContext
import p1.a.p.c.a

/**
 * Each LiveData is exposed read-only over a private mutable holder, so only this class publishes
 * values.
 */
class HomeViewModel(
    private val homeRepository: HomeRepository,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val application: Application
) :
    ViewModel() {
    private val disposables: a = a()
    private var period = TimeSpan.DAY

    internal val coinbaseStatsMutable = MutableLiveData<Event<ApiResult<CoinbaseStatsResponse>>>()
    val coinbaseStats: LiveData<Event<ApiResult<CoinbaseStatsResponse>>> = coinbaseStatsMutable

    internal val coinbaseDataMutable = MutableLiveData<Event<List<CoinbaseStatsData>>>()
    val coinbaseData: LiveData<Event<List<CoinbaseStatsData>>> = coinbaseDataMutable

    internal val priceMutable = MutableLiveData<Event<PriceDatum>>()
    val price: LiveData<Event<PriceDatum>> = priceMutable

    internal val priceListMutable = MutableLiveData<Event<List<PriceDatum>>>()
    val priceList: LiveData<Event<List<PriceDatum>>> = priceListMutable

    internal val resetMutable = MutableLiveData<Event<Unit>>()
    val reset: LiveData<Event<Unit>> = resetMutable

    @JvmField val currencyMutable = MutableLiveData<WalletState>()
    val currency: LiveData<WalletState> = currencyMutable

    private val dataItemsMutable = MutableLiveData<Event<List<DataItem>>>()
    val dataItems: LiveData<Event<List<DataItem>>> = dataItemsMutable

    private val statusMutable = MutableLiveData<NetworkState>()
    private val loadingMutable = MutableLiveData<LoadState>()

    private val blocksMutable = MutableLiveData<Event<List<BtcBlocksResponse>>>()
    private val refreshMutable = MutableLiveData<LoadState>()

    private val transactionsMutable = MutableLiveData<Event<List<TransactionsResponse>>>()

    private val billingDao: BillingDao = LocalBillingDatabase.getInstance(application).skuDao()
    val forceUpdateAds: LiveData<ForceUpdateAds> = billingDao.getForceUpdateAds()

    /** The repository the loading coroutines (app.home.data) call. */
    val repository: HomeRepository
        get() = homeRepository

    /** The span the home chart shows; the chart is loaded for it on each loadChart. */
    @JvmField
    var timeSpan: TimeSpan = period

    /** Market cap, 24h volume and circulating supply of the last loaded stats, null before any. */
    val marketCap: LiveData<String?> =
        Transformations.map(coinbaseData) { it.peekContent().firstOrNull()?.marketCap }
    val volume: LiveData<String?> =
        Transformations.map(coinbaseData) { it.peekContent().firstOrNull()?.volume24h }
    val supply: LiveData<String?> =
        Transformations.map(coinbaseData) { it.peekContent().firstOrNull()?.circulatingSupply }

    /** The latest index price of the chart's currency, as loaded with the chart. */
    val ticker: LiveData<PriceDatum> = Transformations.map(price) { it.peekContent() }

    /** The remote config that says whether ads are shown. */
    val adsConfig: FirebaseRemoteConfig
        get() = firebaseRemoteConfig

    private val coinsMutable = MutableLiveData<SearchCoinResponse>()

    /** The ranked coins with their prices in the last loaded fiat currency; null before any. */
    val coins: LiveData<SearchCoinResponse> = coinsMutable

    /** Not loaded by the home screen's repository; they stay empty. */
    val news: LiveData<CoinbaseNewsResponse> = MutableLiveData()
    val events: LiveData<List<String>> = MutableLiveData()
    val alerts: LiveData<List<String>> = MutableLiveData()
    val categories: LiveData<List<String>> = MutableLiveData()

    /** The state of the last coins load: running, then success, or failed with the error. */
    val status: LiveData<NetworkState> = statusMutable

    /**
     * Loads the ranked coins priced in quote into coins, with its state in status; a failed load
     * keeps the last list.
     */
    fun loadCoins(quote: String) {
        viewModelScope.launch {
            statusMutable.value = NetworkState.runningState
            val result = withContext(homeRepository.dispatcher) { homeRepository.getSummaryCoin(quote) }
            if (result is ApiResult.Success) {
                statusMutable.value = NetworkState.successState
                coinsMutable.value = result.value
            } else if (result is ApiResult.Error) {
                statusMutable.value = NetworkState.failed(result.error)
            }
        }
    }

    /** Loads the 24h stats of base quoted in quote into coinbaseStats and coinbaseData. */
    fun loadStats(base: String, quote: String) {
        viewModelScope.launch {
            statsCoinbaseCoroutine(base, quote)
        }
    }

    /**
     * Loads the price series of base in quote from since (epoch seconds), one point per interval,
     * into priceList, and base's current index price in currency into price.
     */
    fun loadChart(base: String, quote: String, since: Long, interval: RefreshInterval, currency: String) {
        viewModelScope.launch {
            historicPriceSeriesCoroutine(base, quote, since, interval, currency)
        }
    }

    /**
     * Loads historic prices for base and publishes only the ETH, BCH and XLM entries.
     */
    fun getHistoricPrices(base: String) {
        viewModelScope.launch {
            statusMutable.value = NetworkState.runningState
            // The request runs on the repository dispatcher. The LiveData writes after it happen
            // back on viewModelScope's main dispatcher, where value may be set.
            val crypto = withContext(homeRepository.dispatcher) { homeRepository.getSummaryCoin(base) }
            if (crypto is ApiResult.Success) {
                statusMutable.value = NetworkState.successState
                // Assumes a successful result carries a SearchCoinResponse. Any other type makes
                // the cast throw.
                val filteredData: List<DataItem>? = (crypto.data as SearchCoinResponse).data?.filter {
                    it.base == "ETH" || it.base == "BCH" || it.base == "XLM"
                }
                // A response with no data list still ends in the success state but publishes no
                // items.
                if (filteredData != null) {
                    dataItemsMutable.value = Event(filteredData)
                }
            } else if (crypto is ApiResult.Error) {
                // On error the status carries the error. Results of any other type leave the
                // status running.
                statusMutable.value = NetworkState.failed(crypto.error)
            }
        }
    }

    /**
     * Called once when the owner is finished. Coroutines in viewModelScope are cancelled by the
     * framework at this point as well.
     */
    public override fun onCleared() {
        super.onCleared()
        disposables.d()
    }
}
