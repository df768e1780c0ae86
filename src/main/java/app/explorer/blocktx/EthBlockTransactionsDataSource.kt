/*
 * Loads one page of details for a single Ethereum transaction hash by zipping the latest block
 * with the transaction, working out confirmations, and building a flat list of the optional native
 * banner ad, a summary string resource, the transaction, a details resource and the combined pair.
 * Each subscription is added to the shared composite disposable. On a 404, doOnError starts a
 * second chain without the ad, with its own success and error handlers, while the main subscriber
 * ignores that 404 and sets a failed state with a reload action for any other error.
 */
package app.explorer.blocktx

import androidx.paging.ItemKeyedDataSource
import app.calmevia.CalmeViaSource.ZipCalmeVia
import app.data.livedata.DataSource.AdsItem2
import app.network.api2.BlockchainApi2
import app.paging.BasePagingSource
import app.util.applySchedulers as mainThread
import com.blockchain.android.model.blockchain.eth.EthLatestBlock
import com.blockchain.android.model.blockchain.eth.TransactionsItem
import com.blockchain.explorer.R
import com.facebook.ads.NativeBannerAd
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

class EthBlockTransactionsDataSource constructor(val api: BlockchainApi2
                                                   , val compositeDisposable: CompositeDisposable
                                                   , val hash: String
                                                   , val bannerAd: NativeBannerAd?) :
    BasePagingSource<Int, Any>(compositeDisposable) {
  /**
   * Returns 0 for every item, so all items share one key.
   */
  override fun e(item: Any): Int {
    return 0
  }

  override fun h(params: m1.w.j.c<Int>, callback: m1.w.j.b<Any>) {
    super.h(params, callback)

    val delaytimer = 0L
    val getLatestEthBlock = api.getLatestEthBlock()
    val blockDetails = api.getTransactions(hash)

    val map =
        Observable.zip(getLatestEthBlock, blockDetails, BlockItemCombiner).map {
          if (it.tx.blockNumber != null) {
            // Runs only when blockNumber is set; for example, latest block 100 and transaction
            // block 98 give 100 - 98 + 1 = 3 confirmations.
            it.tx.confirm = it.latestBlock.number!!.toInt() - it.tx.blockNumber!!.toInt() + 1
          }

          val result = mutableListOf<Any>()
          // The ad is added only when present and loaded, so the page holds five items with it or
          // four without.
          if (bannerAd != null && bannerAd.isAdLoaded) {
            result.add(AdsItem2(bannerAd))
          }
          result.add(R.string.summary)
          result.add(it.tx)
          result.add(R.string.details)
          result.add(it)
          result
        }.doOnError {
          // A 404 means the transaction is not available yet, so it is loaded again separately
          if (it is HttpException && it.code() == 404) {
            var tries = 0
            val observable = api.getLatestEthBlock().flatMap { latestBlock ->
              ++tries
              api.getTransactions(hash).map { tx -> ZipCalmeVia(latestBlock, tx) }
            }.delay(delaytimer, TimeUnit.MILLISECONDS).map {
              // Same order as the main list but never includes the ad.
              val list = mutableListOf<Any>()
              list.add(R.string.summary)
              list.add(it.tx)
              list.add(R.string.details)
              list.add(it)
              return@map list
            }

            // This chain is added to the same composite, so disposing the composite cancels it
            // along with the main chain.
            observable.mainThread()
                .subscribeBy(onError = ErrorHandler(this, params, callback),
                    onNext = PageLoadCallback5(this, callback))
                .addTo(compositeDisposable.composite)
          }
        }.delay(delaytimer, TimeUnit.MILLISECONDS)
            .mainThread()
            .subscribeBy(
                onError = { throwable -> if (throwable is HttpException && throwable.code() == 404) {
                } else
                {
                  // Only errors other than a 404 reach here; a 404 is left to the chain started in
                  // doOnError.
                  setFailedState(throwable.message)
                  completionAction = ReloadRunnable(this)
                }}, onNext = {
                setSuccessState()
                completionAction = null
                callback.a(it)
                }
            )

    map.addTo(compositeDisposable.composite)
  }

  override fun f(params: m1.w.j.d_2<Int>, callback: m1.w.j.a<Any>) {
  }

  internal object BlockItemCombiner : BiFunction<EthLatestBlock, TransactionsItem, ZipCalmeVia> {
    /**
     * Pairs both responses so the mapping step can read the latest block and the transaction
     * together.
     */
    override fun apply(t1: EthLatestBlock, t2: TransactionsItem): ZipCalmeVia {
      return ZipCalmeVia(t1, t2)
    }

  }


  data class BlockTransactionsItem(val tx: TransactionsItem)
}
