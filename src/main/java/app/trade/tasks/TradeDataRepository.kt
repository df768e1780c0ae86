package app.trade.tasks

import android.app.Application
import app.market.socket.ProductsApi
import app.paging.ListingData
import app.paging.NetworkState
import app.util.ApiResult
import app.util.safeApiCall
import com.blockchain.android.data.billing.LocalBillingDatabase
import com.blockchain.android.model.trade.Production
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asExecutor

/**
 * The Coinbase Pro products of the trade screen: the product list with its 24h stats and
 * spark-lines, and the candles of one product. Requests run on the injected IO dispatcher;
 * their subscriptions are kept in compositeDisposable.
 */
class TradeDataRepository(
    val api: ProductsApi,
    val ioDispatcher: CoroutineDispatcher,
    val application: Application
) {
    val compositeDisposable = CompositeDisposable()

    /** The load state of the product list; ErrorConsumer marks it failed. */
    @JvmField
    val statsLiveData = m1.r.g0<NetworkState>()

    /** Ticker history and the ads settings live in the local billing database. */
    val billingDatabase: LocalBillingDatabase by lazy { LocalBillingDatabase.getInstance(application) }

    /**
     * Loads the products, their stats and their spark-lines together; refresh and retry load them
     * again into the same LiveData.
     */
    fun getProductions(): ListingData<List<Production>> {
        val productions = m1.r.g0<List<Production>>()
        val load: () -> Unit = {
            statsLiveData.n(NetworkState.runningState)
            val disposable = Single.zip(
                api.getProducts(),
                api.getProductStats(),
                api.getSparkLines(),
                TriFunctionAdapter(ZipDataConstructor)
            )
                .subscribeOn(Schedulers.from(ioDispatcher.asExecutor()))
                .subscribe({
                    @Suppress("UNCHECKED_CAST")
                    productions.n(it as List<Production>)
                    statsLiveData.n(NetworkState.successState)
                }, ErrorConsumer<Throwable>(this))
            compositeDisposable.add(disposable)
        }
        load()
        return ListingData(productions, statsLiveData, statsLiveData, { load(); i0.s.a }, { load(); i0.s.a })
    }

    /** The candles of one product at one granularity (seconds), e.g. "BTC-USD" and "60". */
    suspend fun fetchProductions(type: String, time: String): ApiResult<List<List<Float>>> =
        safeApiCall { ProductionsFetcher(this, type, time)() }

    /** The candle granularities Coinbase Pro accepts, in seconds. */
    enum class Interval(val seconds: Int) {
        ONE_M(60),
        FIVE_M(300),
        FIFTEEN_M(900),
        ONE_H(3600),
        SIX_H(21600),
        ONE_D(86400)
    }
}
