package com.alrozo.wallet.ui.pin

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.di.BaseApplication
import app.ui.pin.SetPinRunContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import m1.r.g0
import org.bitcoinj.wallet.Wallet
import v1.b.b.l
import v1.c.b.s.j

    class SetPinViewModel(val mApplication: Application):
        m1.r.t0() {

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

    @JvmField val keyState = g0<Encrypt>()

    /**
     * Derives the key of [oldPin] with the wallet's own crypter (none while the wallet is not
     * encrypted) and the key of [newPin] with a new scrypt crypter, and posts them to [keyState].
     */
    suspend fun setPinRun(oldPin: String?, newPin: String?) {
        @Suppress("UNCHECKED_CAST")
        coroutineScope(SetPinRunContinuation(this, oldPin, newPin, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels coroutines still running in scope once the ViewModel is cleared.
        scope.cancel()
    }
}
