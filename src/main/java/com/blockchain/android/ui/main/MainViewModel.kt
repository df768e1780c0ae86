package com.blockchain.android.ui.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.BaseApplication
import app.ui.main.RestoreFail
import app.data.livedata.ConfigRepository
import app.data.livedata.LegacyRequestState
import app.data.livedata.ReportRepository
import app.data.livedata.SelectedExchangeRateLiveData
import app.data.livedata.WalletState
import app.di.Event
import com.blockchain.android.data.billing.LocalBillingDatabase
import com.blockchain.android.model.ads.ForceUpdateAds
import com.blockchain.android.model.billing.BlockchantPro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

open class MainViewModel(private val application: Application) :
    m1.r.t0() {
    /**
     * Written by the drawer; observers read it through the read-only navigation view below.
     */
    val navigationEvent = MutableLiveData<Event<Int>>()
    val navigation: LiveData<Event<Int>> = navigationEvent
    // UI state
    val actionTrigger = MutableLiveData<Event<Int>>()
    val walletSetupEvent = MutableLiveData<Event<Unit>>()
    val supportEvent = MutableLiveData<Event<Unit>>()
    val helpEvent = MutableLiveData<Event<Unit>>()
    val appThemeUpdate = MutableLiveData<Any>()
    val languageUpdate = MutableLiveData<Any>()
    val titleText = MutableLiveData<String>()
    val errorMessage = MutableLiveData<Event<String>>()
    val loadingState = MutableLiveData<Event<Boolean>>()

    val cardEvent = MutableLiveData<Event<RestoreFail>>()

    /**
     * Built only on first access; the cast throws ClassCastException there if the application is
     * not a BaseApplication.
     */
    private val settingsRepositoryLazy = lazy { ReportRepository(application as BaseApplication) }
    private val walletRepositoryLazy = lazy { LegacyRequestState(application as BaseApplication) }
    private val configRepositoryLazy = lazy { ConfigRepository(application as BaseApplication) }

    val sessionManagerLazy = lazy { SelectedExchangeRateLiveData(application as BaseApplication) }

    val balanceEvent = MutableLiveData<Event<Unit>>()

    /**
     * Posted by the activity once the ad SDK is set up, or when no ads are to be set up.
     */
    val adsReady = MutableLiveData<Unit>()

    /**
     * Obtained eagerly at construction, unlike the lazy repositories, because proStatus and
     * forceUpdateAds read it immediately.
     */
    val billingDatabase = LocalBillingDatabase.getInstance(application)

    val proStatus: LiveData<BlockchantPro> = billingDatabase.purchaseDao().observeBlockchainPro()

    val forceUpdateAds: LiveData<ForceUpdateAds> = billingDatabase.skuDao().forceUpdateAds

    val refreshEvent = MutableLiveData<Unit>()
    val restartEvent = MutableLiveData<Unit>()

    /**
     * Kept private so only this class posts actions; outside code reads them through actions.
     */
    private val pendingActions = MutableLiveData<Event<WalletState>>()
    val actions: LiveData<Event<WalletState>> = pendingActions


    /** Posted to take the user to the Bitcoin wallet; the home screen navigates on each value. */
    val showWallet = MutableLiveData<Unit>()

    /** Posted to have the home chart loaded again. */
    val refreshChart = MutableLiveData<Unit>()

    /** One-shot requests to open the Bitcoin wallet, handled once by the home screen. */
    val openBitcoinWallet = MutableLiveData<Event<Unit>>()

    /** One-shot requests to open the trade screen. */
    val tradeEvent = MutableLiveData<Event<Unit>>()

    /** The referral code the app was opened with, once. */
    val referral = MutableLiveData<Event<String>>()


    /**
     * Detaches the session manager's preference and update listeners and cancels its scope, so it
     * stops working once this ViewModel is gone.
     */
    public override fun onCleared() {
        super.onCleared()
        val manager = sessionManager
        manager.getPrefs().sharedPreferences.unregisterOnSharedPreferenceChangeListener(manager)
        (manager.preferences.value as m1.a0.k).tracker.removeObserver(manager.tableObserver)
        (manager.scope.value as CoroutineScope).cancel()
    }

    /**
     * Called from the activity's onDestroy, also on a configuration change, when this ViewModel
     * lives on. Nothing is left to do: the session manager detaches its preference and table
     * listeners itself once no screen observes it, and onCleared cancels its scope.
     */
    fun destroyViewModel() {
    }

    val sessionManager: SelectedExchangeRateLiveData
        get() = sessionManagerLazy.value

    val settingsRepository: ReportRepository
        get() = settingsRepositoryLazy.value

    val configRepository: ConfigRepository
        get() = configRepositoryLazy.value

    /**
     * The wallet screens' dialogs, each asked for by posting an event and cleared (set to null)
     * once shown: the backup, the help text (its string resource), the restore and the PIN.
     */
    val showBackupWalletDialog = MutableLiveData<Event<Unit>>()
    val showHelpDialog = MutableLiveData<Event<Int>>()
    val showRestoreWalletDialog = MutableLiveData<Event<Unit>>()
    val showEncryptKeysDialog = MutableLiveData<Event<Unit>>()

    /**
     * Set when the warning row above the wallet's transactions is to be worked out again; cleared
     * (set to null) once done.
     */
    val refreshWarning = MutableLiveData<String>()

    /**
     * Whether the wallet's keys are encrypted with a PIN, once the wallet is loaded.
     */
    val walletEncrypted: LiveData<Boolean> by lazy {
        androidx.lifecycle.Transformations.map(settingsRepository) { wallet -> wallet.isEncrypted }
    }

    /**
     * Whether the wallet's receive addresses are SegWit ones, so a request to a legacy address is
     * offered too.
     */
    val showLegacyRequest: LiveData<Boolean> by lazy {
        androidx.lifecycle.Transformations.map(settingsRepository) { wallet ->
            wallet.activeKeyChain.outputScriptType == org.bitcoinj.script.Script.ScriptType.P2WPKH
        }
    }
}
