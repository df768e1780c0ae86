package com.alrozo.wallet.ui.fee

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.livedata.ReportRepository
import app.di.BaseApplication
import app.fee.FeeCategory
import app.wallet.task.DeriveKey
import m1.r.g0
import org.bitcoinj.core.Coin

/**
 * [RaiseFeeDialogFragment]'s wallet, the fees per kB of each [FeeCategory], and the key derived
 * from the PIN of an encrypted wallet.
 */
class RaiseFeeViewModel(val mApplication: Application) : m1.r.t0() {
    val application: BaseApplication
        get() = mApplication as BaseApplication

    val wallet = ReportRepository(application)

    val dynamicFees: LiveData<Map<FeeCategory, Coin>> =
        MutableLiveData(FeeCategory.values().associateWith { it.feePerKb })

    @JvmField val derivedKey = g0<DeriveKey>()
}
