/*
 * Holds the trade screen's data: paged ticker history and ad settings read from the local
 * database, product listings reloaded on each retry signal, chart values fetched on a background
 * dispatcher, and a live Coinbase Pro ticker socket. Socket state lives in the shared
 * WebSocketHolder. observeStatus builds the socket service and stores it there, and observeTicker,
 * subscribe and unsubscribe all call that stored service, so observeStatus must run first. Socket
 * messages and connection events are posted to the holder's LiveData and exposed here under
 * several names.
 */
package com.blockchain.android.ui.trade

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.toLiveData
import com.blockchain.android.data.billing.LocalBillingDatabase
import com.blockchain.android.model.ads.ForceUpdateAds
import com.blockchain.android.model.trade.Production
import com.blockchain.android.model.trade.TickerResponse
import app.paging.ListingData
import app.paging.NetworkState
import app.market.socket.TickerSocket as CoinBaseService
import app.home.data.WebSocketHolder
import app.trade.tasks.TradeDataRepository
import app.util.ApiResult
import app.di.Event
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class TradeViewModel(val repository: TradeDataRepository,
                     private val firebaseRemoteConfig: FirebaseRemoteConfig,
                     context: Context,
                     private val coinBaseWebSocketRepository: WebSocketHolder) : ViewModel() {

  /**
   * Assigned on the first read of billingDatabase; the isInitialized check keeps it from being
   * built twice.
   */
  private lateinit var localCacheBillingClient: LocalBillingDatabase

  // The first page is emitted after a short delay
  val tradeHistoryLiveData = repository.billingDatabase.consumableDao().getTickerFactory().toLiveData(
      Config(
          pageSize = 10,
          prefetchDistance = 10,
          enablePlaceholders = true,
          initialLoadSizeHint = 30,
          maxSize = Int.MAX_VALUE
      )
  ).asFlow()
      .onStart { delay(500) }
      .asLiveData()

  /**
   * Starts at ONE_M.
   */
  val selectedPeriod = MutableLiveData<TradeDataRepository.Interval>(TradeDataRepository.Interval.ONE_M)
  /**
   * Each inner list is one chart entry; written only by getProductions on a successful fetch.
   */
  val chartValues = MutableLiveData<List<List<Float>>>()

  /**
   * Fires on any fetch result that is not ApiResult.Success, so the screen can offer a refresh.
   */
  val refreshEvent = MutableLiveData<Event<Unit>>()
  val retryEvent = MutableLiveData<Unit>()
  /**
   * Nothing loads until retryEvent gets a value; each new value calls repository.getProductions
   * again and yields a fresh listing.
   */
  val productionsLiveData: LiveData<ListingData<List<Production>>> =
      Transformations.map(retryEvent) {
        repository.getProductions()
      }

  /**
   * switchMap drops the previous listing's data source whenever a retry produces a new listing.
   */
  val productions: LiveData<List<Production>> =
      Transformations.switchMap(productionsLiveData, ListingData<List<Production>>::data)

  val networkState: LiveData<NetworkState> =
      Transformations.switchMap(productionsLiveData, ListingData<List<Production>>::networkState)

  /**
   * The first access gets the database instance from the constructor's context and returns its
   * cached purchases; later reads reuse that result.
   */
  private val billingDatabase by lazy {
    if (!::localCacheBillingClient.isInitialized) {
      localCacheBillingClient = LocalBillingDatabase.getInstance(context)
    }
    localCacheBillingClient.subscriptionDao().getCachedPurchases()
  }

  /**
   * The same LiveData object as ticker and priceTicker.
   */
  val tickerData: LiveData<TickerResponse> =
      coinBaseWebSocketRepository.tickerLiveData

  val statusEvent: LiveData<Event<Unit>> = coinBaseWebSocketRepository.connectEvents
  val subscribeEvent: LiveData<Event<Unit>> = coinBaseWebSocketRepository.subscribeEvents

  var selectedProductionLabel: String = ""

  val forceUpdateAds: LiveData<ForceUpdateAds> = repository.billingDatabase.skuDao().getForceUpdateAds()

  /**
   * clear, not dispose, empties the holder's CompositeDisposable while leaving it able to take new
   * subscriptions, because the holder outlives this ViewModel.
   */
  override fun onCleared() {
    super.onCleared()
    repository.compositeDisposable.clear()
    coinBaseWebSocketRepository.compositeDisposable.clear()
  }

  // Opens the Coinbase socket, bound to the given lifecycle owner
  /**
   * The fiat currency the ticker pairs are quoted in, as the home screen last chose it; blank
   * until then.
   */
  @JvmField
  var fiatCurrency: String = ""

  /** Each ticker message of the Coinbase Pro feed. */
  @JvmField
  val ticker: LiveData<TickerResponse> = coinBaseWebSocketRepository.tickerLiveData

  /** The same ticker messages, for the home screen's price. */
  val priceTicker: LiveData<TickerResponse> = coinBaseWebSocketRepository.tickerLiveData

  /** One event each time the feed's connection opens, when the ticker channel can be subscribed. */
  val tickerChannel: LiveData<Event<Unit>> = coinBaseWebSocketRepository.connectEvents

  /** One event each time a subscription is confirmed, after which ticks arrive. */
  val forceTick: LiveData<Event<Unit>> = coinBaseWebSocketRepository.subscribeEvents

  /** Opens the feed for as long as lifecycleOwner is in the foreground. */
  fun bind(lifecycleOwner: LifecycleOwner) {
    observeStatus(lifecycleOwner)
  }

  /** Starts passing the feed's ticker messages to ticker. */
  fun connect() {
    observeTicker()
  }


  fun observeStatus(lifecycleOwner: LifecycleOwner) {
    val scarletBuilder = coinBaseWebSocketRepository.scarletBuilder
    // The builder is shared through the holder, so every call reconfigures it before building a
    // new service.
    scarletBuilder.webSocketFactory(
        coinBaseWebSocketRepository.okHttpClient.newWebSocketFactory("wss://ws-feed.pro.coinbase.com"))
    // The socket stays connected only while lifecycleOwner is in the foreground.
    scarletBuilder.lifecycle(
        AndroidLifecycle.ofLifecycleOwnerForeground(coinBaseWebSocketRepository.application, lifecycleOwner))
    // Replaces any earlier service; later observeTicker, subscribe and unsubscribe calls use this
    // one.
    coinBaseWebSocketRepository.coinBaseService = scarletBuilder.build().create(CoinBaseService::class.java)
    coinBaseWebSocketRepository.coinBaseService.observeStatus()
        .subscribe({ event ->
          if (event.event is WebSocket.Event.OnConnectionOpened<*>) {
            coinBaseWebSocketRepository.connectEvents.postValue(Event(Unit))
          }
        }, {
          // After an error the Rx stream ends, so no more status events arrive until observeStatus
          // is called again.
          Timber.e(it)
        })
        .addTo(coinBaseWebSocketRepository.compositeDisposable)
  }

  fun observeTicker() {
    // Calls the service that observeStatus last stored.
    coinBaseWebSocketRepository.coinBaseService.observeTicker()
        .subscribe({
          // postValue works from any thread; if several ticks are posted before the main thread
          // runs, only the latest one is delivered.
          coinBaseWebSocketRepository.tickerLiveData.postValue(it)
        }, {
          Timber.e(it)
        })
        .addTo(coinBaseWebSocketRepository.compositeDisposable)
  }

  fun subscribe(tickerSubscribeMessage: SubscribeChannel) {
    // Goes out over the socket that is currently connected.
    coinBaseWebSocketRepository.coinBaseService.subscribe(tickerSubscribeMessage)
  }

  fun unsubscribe(tickerSubscribeMessage: SubscribeChannel) {
    coinBaseWebSocketRepository.coinBaseService.unsubscribe(tickerSubscribeMessage)
  }

    fun getProductions(type: String, time: String) {
        viewModelScope.launch {
            // The fetch runs on ioDispatcher, and viewModelScope resumes on the main thread, so
            // the results can be set with .value instead of postValue.
            when (val result = withContext(repository.ioDispatcher) { repository.fetchProductions(type, time) }) {
                is ApiResult.Success -> chartValues.value = result.data
                else -> refreshEvent.value = Event(Unit)
            }
        }
    }

}
