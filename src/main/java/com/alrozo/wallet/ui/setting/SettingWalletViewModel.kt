package com.alrozo.wallet.ui.setting

import androidx.lifecycle.MutableLiveData
import app.di.Event

/**
 * [androidx.lifecycle.ViewModel] for the wallet settings: carries, one event each, the outcome of
 * resolving every trusted peer, posted from the resolving thread.
 */
class SettingWalletViewModel : m1.r.t0() {
    val trustedPeerMessages = MutableLiveData<Event<String>>()
}
