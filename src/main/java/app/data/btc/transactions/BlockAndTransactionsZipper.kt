/*
 * Pairs a best-block response with a transactions response into one ZipBchTxDetail, so RxJava's
 * zipWith can merge the two API results through this singleton function object.
 */
package app.data.btc.transactions

import app.transactions.paging.BchTxDataSource.ZipBchTxDetail
import com.blockchain.android.model.blockchain.btc.BtcBestBlockResponse
import com.blockchain.android.model.blockchain.tx.TransactionsResponse

object BlockAndTransactionsZipper : (BtcBestBlockResponse, TransactionsResponse) -> ZipBchTxDetail{
    override fun invoke(
        bestBlockResponse: BtcBestBlockResponse,
        transactionsResponse: TransactionsResponse
    ): ZipBchTxDetail {
        return ZipBchTxDetail(
            bestBlockResponse,
            transactionsResponse
        )
    }
}
