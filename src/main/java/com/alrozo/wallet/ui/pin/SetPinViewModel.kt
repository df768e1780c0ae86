package com.alrozo.wallet.ui.pin

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.di.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.bitcoinj.wallet.Wallet
import v1.b.b.l
import v1.c.b.s.j

    class SetPinViewModel(val mApplication: Application):
        androidx.lifecycle.ViewModel() {

    val blockchainApp: BaseApplication
        get() = mApplication as BaseApplication

    /**
     * Read from the application on every access, never cached here.
     */
    val wallet: Wallet
        get() = blockchainApp.getWallet()

    data class Encrypt(
            val oldKey: j?,
            val keyCrypter: l,
            val newKey: j?
    )

    /**
     * With SupervisorJob, a failing child does not cancel its siblings. Work starts on the main
     * thread.
     */
    val scope = CoroutineScope(
            SupervisorJob() + Dispatchers.Main
    )

    val keyState = MutableLiveData<Encrypt>()

    override fun onCleared() {
        super.onCleared()
        // Cancels coroutines still running in scope once the ViewModel is cleared.
        scope.cancel()
    }
}
