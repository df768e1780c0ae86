/*
 * Starts the wallet service and logs it; the worker reports success as soon as the start call
 * returns, without waiting on the service.
 */
package com.blockchain.android.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.blockchain.android.service.BlockchainService
import timber.log.Timber

class WorkerOpenWalletService(val context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {
    override fun doWork(): Result {
        BlockchainService.start(context, false)
        Timber.d("Start wallet service")
        return Result.success()
    }
}
