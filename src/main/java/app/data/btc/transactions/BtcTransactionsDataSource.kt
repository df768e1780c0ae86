/*
 * Builds the row list for one transaction's detail screen from two API calls zipped together: the
 * best block and the transaction looked up by hash. The zipped pair becomes, in order, an optional
 * ad row, then summary, details, inputs and outputs, each after its own title row. A 404 from the
 * first API starts a second request on the explorer API. Results and errors go to the paging
 * callback and to the success or failure state kept by BasePagingSource, and every subscription is
 * added to the shared composite.
 */
package app.data.btc.transactions

import app.ads.AdsItems
import app.explorer.state.ViewState
import app.market.socket.BlockchainExplorerApi
import app.network.api2.BlockchainApi
import app.pagination.config.TxDetailDataSource
import app.pagination.config.TxDetailDataSource.BtcTxBundle
import app.paging.BasePagingSource
import app.util.applySchedulers
import app.util.DateFormatter
import com.blockchain.android.model.blockchain.CryptoCurrency
import com.blockchain.android.model.blockchain.tx.TransactionsResponse
import com.blockchain.explorer.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

/**
 * Divisor for the summed input and output values, so 150_000_000 becomes 1.5.
 */
private const val SATOSHI = 100_000_000.0

class BtcTransactionsDataSource(
    private val api: BlockchainApi,
    @JvmField val btc: BlockchainExplorerApi,
    private val compositeDisposable: CompositeDisposable,
    private val hash: String,
    @JvmField val currency: String,
    @JvmField val filter: ViewState?
    ) :BasePagingSource<Int, TxDetailDataSource.TxItem>(compositeDisposable) {

    /**
     * Appends an ad row only when viewState is ViewState.Loaded, and reports whether it did. A
     * null or any other state leaves items unchanged and returns false. It is called before the
     * summary title, so the ad becomes the first row.
     */
    fun addWalletItem(source: BtcTransactionsDataSource, viewState: ViewState?, items: MutableList<TxDetailDataSource.TxItem>): Boolean {
        var walletItemAdded = false
        when (viewState) {
            is ViewState.Loaded -> {
                items.add(
                    TxDetailDataSource.TxItem.AdsItem2(
                        AdsItems.AdsItemView(
                            viewState.view
                        )
                    )
                )
                walletItemAdded = true
            }
        }
        return walletItemAdded
    }

    /**
     * Returns 0 whatever the item.
     */
    override fun e(item: TxDetailDataSource.TxItem): Int {
        return 0
    }

    /**
     * Runs the base implementation first, then loads the whole transaction in one pass. When a
     * filter state was supplied, results are held back 3000 ms; otherwise they arrive without
     * delay. The fallback path uses the same delay.
     */
    override fun h(params: m1.w.j.c<Int>, callback: m1.w.j.b<TxDetailDataSource.TxItem>) {
        super.h(params, callback)
        val delay = if (filter != null) 3000L else 0L

        // zipWith emits one ZipBchTxDetail once both calls succeed; an error from either call ends
        // the stream with that error.
        api.getBestBlock()
            .zipWith(
                api.getTransaction(hash),
                BiFunction(BlockAndTransactionsZipper))
            .map {

                val txDetail: TransactionsResponse = it.transactionsResponse

                // Negative or null output values count as 0, so outputs of 5, -2 and null sum to
                // 5; a null outputs list gives null.
                val totalReceived = txDetail.outputs?.sumOf {
                    it.value?.let { sumValue ->
                        if (sumValue > 0) sumValue else 0L
                    }  ?: 0L
                }


                val txItems = mutableListOf<TxDetailDataSource.TxItem>()

                addWalletItem(
                    this,
                    filter,
                    txItems
                )

                txItems.add(
                    TxDetailDataSource.TxItem.TitleItem(R.string.summary)
                )

                // Example: a best block of 800000 and a transaction block of 799990 give 11
                // confirmations; if either height is null the count is 0.
                val bestBlockResponse = it.bestBlockResponse

                // confirmations = best block height - tx block height + 1
                val summaryConfirmations = txDetail.block?.height?.toInt()?.let { txBlockHeight ->
                    bestBlockResponse.height?.toInt()
                        ?.let { bestBlock ->
                            bestBlock - txBlockHeight + 1
                        }
                } ?: 0

                txItems.add(
                    TxDetailDataSource.TxItem.SummaryItem(
                       txDetail.txid,
                        txDetail.time,
                        txDetail.inputs,
                        txDetail.outputs,
                        txDetail.fee,
                        txDetail.amount,
                        summaryConfirmations,
                        CryptoCurrency.BCH.networkTicker
                    )
                )


                txItems.add(
                    TxDetailDataSource.TxItem.TitleItem(R.string.details)
                )

                // Nulls count as 0 and the sums are divided by SATOSHI; unlike the earlier output
                // sum, negative values are kept. A null list gives 0.0.
                val totalSent: Double =
                    txDetail.inputs?.sumOf { it.value ?: 0L }?.div(SATOSHI) ?: 0.0

                val totalReceivedString = txDetail.outputs?.sumOf { it.value ?: 0L }?.div(SATOSHI) ?: 0.0

                // The transaction time is multiplied by 1000 before DateFormatter.format, so 1234
                // becomes 1234000.
                txItems.add(
                    TxDetailDataSource.TxItem.DetailsItem(
                        txDetail.txid,
                        txDetail.time?.let { txTime -> DateFormatter.format(txTime.toLong() * 1000) },
                        txDetail.block?.height,
                        summaryConfirmations,
                        totalSent,
                        totalReceivedString,
                        txDetail.fee,
                        txDetail.fee?.div((txDetail.size ?: 0)),
                        txDetail.weight,
                        txDetail.size?.toString(),
                        txDetail.fee?.div((txDetail.weight ?: 0)),
                        txDetail.amountString,
                        CryptoCurrency.BCH.networkTicker
                    )
                )

                txItems.add(
                    TxDetailDataSource.TxItem.TitleItem(R.string.input)
                )

                // Inputs and outputs are numbered by their position in the response, from 0; a
                // null list adds only the title row.
                txDetail.inputs?.forEachIndexed { index, inputsItem ->
                    txItems.add(
                        TxDetailDataSource.TxItem.InputItem(
                            index,
                            inputsItem,
                            CryptoCurrency.BCH.networkTicker
                        )
                    )
                }

                txItems.add(
                    TxDetailDataSource.TxItem.TitleItem(R.string.outputs)
                )

                txDetail.outputs?.forEachIndexed { index, outputsItem ->
                    txItems.add(
                        TxDetailDataSource.TxItem.OutputItem(
                            index,
                            outputsItem,
                            CryptoCurrency.BCH.networkTicker
                        )
                    )
                }



                txItems
            }.doOnError {
                // transaction unknown to the api: load it from the explorer instead
                if ((it as? HttpException)?.code() == 404) {
                            // doOnError does not recover the stream: the error still reaches the
                            // onError below, which skips 404s. Meanwhile this separate zip of
                            // block count and explorer transaction goes through
                            // TransactionPageLoader and reports through its own handlers.
                            btc.fetchInteger("https://blockchain.info/q/getblockcount")
                                        .zipWith(
                                            btc.getTransaction(hash)
                                        ) { blockCount, transaction ->
                                                BtcTxBundle(blockCount, transaction)
                                            }
                                        .flatMap(TransactionPageLoader<BtcTxBundle, ObservableSource<List<TxDetailDataSource.TxItem>>>(this))
                                        .delay(delay, TimeUnit.MILLISECONDS)
                                        .applySchedulers()
                                        .subscribeBy(
                                            onError = LoadErrorHandler(this, params, callback)::invoke,
                                            onNext = InitialLoadCallbackHandler(this, callback)::invoke
                                        ).addTo(compositeDisposable.composite)
                }
                }
            .delay(delay, TimeUnit.MILLISECONDS)
            .applySchedulers()
            .subscribeBy(
                onError = { e ->
                    if((e as? HttpException)?.code() != 404){
                        // For any error other than 404, this records the message and stores a
                        // retry action that reruns h with the same params and callback.
                        setFailedState(e.message)
                        setCompletionAction { h(params, callback) }
                    }
                },
                onNext = { txDetailResponse ->
                    setSuccessState()
                    setCompletionAction(null)
                    callback.a(txDetailResponse)

                }
            ).addTo(compositeDisposable.composite)

    }

    override fun f(params: m1.w.j.d_2<Int>, callback: m1.w.j.a<TxDetailDataSource.TxItem>) {
    }

}
