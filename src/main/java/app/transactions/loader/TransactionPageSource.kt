/*
 * Loads the rows for one block in a paging list. h fetches the block (by getBlockHeights for a
 * six-character hash, else getBlock) together with exchange rates, block count and difficulty,
 * builds header rows, and fetches the first 15 transactions by id. f later fetches further slices
 * of the collected ids. h sets lastPrice, symbol, confirmations, txIds and pageOffset, which every
 * page load in f reads, so f only has ids to fetch after h has succeeded. A 404 in the BTC chain
 * sets useBtc false and reruns the load against bch, and useBtc then picks the api for each
 * following page.
 */
package app.transactions.loader

import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse
import com.blockchain.android.model.blockchain.tx.TransactionsResponse
import com.blockchain.explorer.R
import com.facebook.ads.NativeBannerAd
import app.network.api2.BlockchainApi
import app.market.socket.BlockchainExplorerApi
import app.transactions.btc.BtcTransactionDataSource.TopBlockView
import app.transactions.btc.BtcTransactionDataSource.ZipBtcBlock
import app.data.livedata.DataSource.AdsItem2
import app.paging.BasePagingSource
import app.paging.NetworkState
import app.util.applySchedulers
import m1.e0.t.i0 as currencySymbol
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.ArrayList
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Every subscription made here is added to compositeDisposable.composite.
 */
class TransactionPageSource(
        val api: BlockchainExplorerApi,
        @JvmField val bch: BlockchainApi,
        val compositeDisposable: CompositeDisposable,
        val hash: String,
        @JvmField val currency: String,
        @JvmField val adBanner: NativeBannerAd?
) : BasePagingSource<Int, Any>(compositeDisposable) {
    /**
     * Price from the rate map's last value for currency, stamped on the block and every
     * transaction; stays 0.0 until h succeeds.
     */
    @JvmField var lastPrice: Double = 0.toDouble()
    /**
     * Block count minus block height plus one, computed in h and copied onto every loaded
     * transaction.
     */
    @JvmField var confirmations: Int = 0
    /**
     * Index reached by the last successful load: 15 after h, params.a * 2 after each page loaded
     * in f.
     */
    @JvmField var pageOffset: Int = 0
    /**
     * All ids from the loaded block's tx list, replaced with a fresh list on each initial load;
     * pages in f are slices of it.
     */
    @JvmField var txIds: MutableList<String> = ArrayList()
    /**
     * Keeps "$" until h computes the symbol from currency and the rate entry.
     */
    @JvmField var symbol: String = "$"
    /**
     * True while pages come from api; set false when h falls back to bch after a 404.
     */
    var useBtc = true
    /**
     * Returns pageOffset whatever the item, so the key reflects the last successful load rather
     * than the item passed in.
     */
    override fun e(item: Any): Int {
        return pageOffset
    }

    override fun f(params: m1.w.j.d_2<Int>, callback: m1.w.j.a<Any>) {
        // Paging stops once all collected ids have been fetched, and the callback
        // is then never called.
        if (params.a >= txIds.size) return
        // Slice ends at twice params.a, capped at the id count: with params.a 15 and 40 ids, ids
        // 15 to 29 are requested; with params.a 30, ids 30 to 39.
        val end = minOf(params.a * 2, txIds.size)

        networkState.postValue(NetworkState.runningState)

        if (useBtc) {
            // Explorer api
            val txId = txIds.subList(params.a, end).toString().replace("[", "").replace("]", "").replace(" ", "")
            api.getTransactions(txId)
                    .applySchedulers()
                    .subscribe(Consumer { list ->
                        pageOffset = params.a * 2
                        networkState.postValue(NetworkState.successState)
                        // Clears any retry action left by an earlier failure.
                        setCompletionAction(null)
                        // asReversed is a view, so only the visiting order flips; callback.a
                        // receives the list in its original order.
                        list.asReversed().forEach {
                            it.amount = lastPrice
                            it.confirmation = confirmations
                            it.symbol = symbol
                            it.type = CryptoCurrency.BTC.networkTicker
                        }
                        callback.a(list)
                    }, Consumer {
                        networkState.postValue(NetworkState.failed(it.message))
                        // Stores a retry holding this source with the same params and callback, so
                        // the identical slice can be requested again.
                        setCompletionAction(LoadWorkerRunnable(LoadHolder(this, params, callback)))
                    }).addTo(compositeDisposable.composite)
        } else {
            // Bch api
            val txId = txIds.subList(params.a, end).toString().replace("[", "").replace("]", "").replace(" ", "")
            bch.getTransactions(txId)
                    .applySchedulers()
                    .subscribe(Consumer { list ->
                        pageOffset = params.a * 2
                        networkState.postValue(NetworkState.successState)
                        setCompletionAction(null)
                        list.asReversed().forEach {
                            it.amount = lastPrice
                            it.symbol = symbol
                            it.type = CryptoCurrency.BCH.networkTicker
                            it.confirmation = confirmations
                        }
                        callback.a(list)
                    }, Consumer {
                        networkState.postValue(NetworkState.failed(it.message))
                        // BCH page failures store a ReloadWorkerRunnable with a ReloadHolder
                        // instead of the BTC runnable.
                        setCompletionAction(ReloadWorkerRunnable(ReloadHolder(this, params, callback)))
                    }).addTo(compositeDisposable.composite)
        }
    }

    /**
     * Turns a list into its first element, or fails with an HttpException built from the given
     * response when the list is empty; in h that response is a 404, so an empty height lookup
     * takes the same fallback path as a missing block.
     */
    class FirstOrErrorMapper<T : Any>(val response: Response<*>) : Function<List<T>, ObservableSource<T>> {
        override fun apply(list: List<T>): ObservableSource<T> {
            return if (list.isNotEmpty()) {
                Observable.just(list[0])
            } else {
                Observable.error(HttpException(response))
            }
        }
    }

    /**
     * Builds finalList as header rows followed by transactions and delivers it once through
     * callback.a.
     */
    override fun h(params: m1.w.j.c<Int>, callback: m1.w.j.b<Any>) {
        super.h(params, callback)
        val finalList: MutableList<Any> = ArrayList()


        // Used only as the error response for an empty height lookup.
        val r = Response.error<Response<Any>>(404, "".toResponseBody(null))

        val observableBlock: Observable<BtcBlocksResponse>
        // A six-character hash goes through getBlockHeights and is reduced to its first block; any
        // other hash is fetched with getBlock.
        if (hash.length == 6) {
            observableBlock = api.getBlockHeights(hash, false).flatMap(FirstOrErrorMapper(r))
        } else {
            observableBlock = api.getBlock(hash)
        }


        val getExchangeRages = api.fetchDataBaseMap("https://blockchain.info/ticker?base=BTC")
        val getBlockCount = api.fetchInteger("https://blockchain.info/q/getblockcount")
        val getDifficulty = api.fetchBigDecimal("https://blockchain.info/q/getdifficulty")

        val adapter = ::ZipBtcBlock
        // zip waits for one value from each of the four sources and combines them through the
        // ZipBtcBlock constructor; an error from any source fails the whole chain.
        val transactionsObservable = Observable
                .zip(
                        getExchangeRages,
                        getBlockCount,
                        getDifficulty,
                        observableBlock,
                        Function4(adapter)
                )
                .flatMap(object : Function<ZipBtcBlock, Observable<List<TransactionsResponse>>> {

                    override fun apply(period: ZipBtcBlock): Observable<List<TransactionsResponse>> {
                        // Without a rate for currency the chain completes without emitting, so
                        // neither onNext nor onError runs and callback.a is not called.
                        if (period.base[currency] == null) {
                            return Observable.empty()
                        }
                        // Reset so a repeated initial load does not append to the previous block's
                        // ids.
                        txIds = ArrayList<String>()

                        lastPrice = period.base[currency]?.last ?: 0.0
                        symbol = currencySymbol(currency, period.base[currency]?.symbol ?: "$")
                        period.block.tx?.let {
                            txIds.addAll(it)
                        }
                        // The first page has at most 15 ids; subList is a view on txIds.
                        val list = if (txIds.size > 15) {
                            txIds.subList(0, 15)
                        } else {
                            // Take all
                            txIds
                        }
                        val s = list.toString().replace("[", "").replace("]", "").replace(" ", "")
                        // Set to 15 even when the block has fewer ids.
                        pageOffset = 15
                        val blockHeight = period.block.height
                        // Example: block count 800 and height 795 give 6 confirmations; a missing
                        // height gives 0.
                        confirmations = if (blockHeight != null) (period.blockCount - blockHeight.toInt() + 1) else 0
                        period.block.confirmation = confirmations
                        period.block.difficulty = period.difficulty
                        // True only when the block is the tip, which is when confirmations comes
                        // out as 1.
                        period.block.isMining = period.block.height != null && period.blockCount == period.block.height?.toInt()
                        period.block.blockCount = period.blockCount
                        period.block.symbol = symbol
                        period.block.amount = lastPrice
                        period.block.type = CryptoCurrency.BTC.networkTicker
                        // Row order: top view, then the ad if it has loaded, the block, the tab
                        // title resource id, and finally the transactions added in map.
                        finalList.add(TopBlockView(period.block))
                        if (adBanner?.isAdLoaded == true) {
                            finalList.add(AdsItem2(adBanner))
                        }
                        finalList.add(period.block)
                        finalList.add(R.string.tab_transactions)
                        // The map below reads lastPrice, confirmations and symbol set above, so
                        // the transactions get this block's values.
                        return api.getTransactions(s)
                    }
                }).map { list ->
                    list.asReversed().forEach {
                        it.amount = lastPrice
                        it.confirmation = confirmations
                        it.symbol = symbol
                        it.type = CryptoCurrency.BTC.networkTicker
                    }
                    finalList.addAll(list)
                    // Marks the BTC api as the source for following pages.
                    useBtc = true
                    return@map finalList
                }.doOnError(Consumer {
                    // Only a 404, including the one from FirstOrErrorMapper, starts the fallback;
                    // it runs as a separate subscription while the original error continues to the
                    // onError below.
                    if (it is HttpException && it.code() == 404) {
                        // Set before the fallback finishes, so pages requested afterwards use bch.
                        useBtc = false
                        val observableBlock: Observable<*>
                        if (hash.length == 6) {
                            // Same split between a six-character hash and a full hash as above,
                            // against bch.
                            observableBlock = bch.getBlockHeights(hash, false).flatMap { FirstItemMapper.INSTANCE.apply(it) }
                        } else {
                            observableBlock = bch.getBlock(hash)
                        }


                        val getExchangeRages = bch.getMapFromUrl("https://blockchain.info/ticker?base=BCH")
                        val getBestBlock = bch.getBestBlock()
                        val getBlockCount = bch.getValueFromUrl("https://rest.alrozo.com/v2/blockchain/getBlockCount")

                        val adapter = TransactionModelFactory.INSTANCE
                        Observable
                                .zip(
                                        getExchangeRages,
                                        getBestBlock,
                                        observableBlock,
                                        getBlockCount,
                                        Function4(adapter)
                                )
                                .flatMap(TransactionLoadMapper<Any, Any>(this, finalList) as Function<Any, ObservableSource<List<TransactionsResponse>>>)
                                .map(TransactionPageMapper<List<TransactionsResponse>, List<Any>>(this, finalList))
                                .applySchedulers()
                                .subscribeBy(
                                        onError = LoadErrorHandler(this, params, callback)::invoke,
                                        onNext = PageLoadedHandler(this, callback, finalList)::invoke
                                ).addTo(compositeDisposable.composite)
                    }
                })
        transactionsObservable.applySchedulers().subscribeBy(
                onError = {
                    if (it !is HttpException || it.code() != 404) {
                        setFailedState(it.message)
                        // The retry repeats the whole initial load with the same params and
                        // callback.
                        setCompletionAction(RetryLoadRunnable(InitialLoadHolder(this@TransactionPageSource, params, callback)))
                    }
                },
                onNext = {
                    setSuccessState()
                    setCompletionAction(null)
                    callback.a(it) /*Success*/
                }
        ).addTo(compositeDisposable.composite)


    }

    /**
     * What a retry of a failed BTC page load needs: the source, and the params and callback of the
     * load to repeat.
     */
    open class LoadHolder(@JvmField val source: TransactionPageSource, @JvmField val state: m1.w.j.d_2<Int>, @JvmField val params: m1.w.j.a<Any>)

    /** The same for a failed BCH page load. */
    class ReloadHolder(source: TransactionPageSource, state: m1.w.j.d_2<Int>, params: m1.w.j.a<Any>) : LoadHolder(source, state, params)
}
