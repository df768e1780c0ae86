/*
 * Collects the inputs of the wallet transaction list and holds its result in transactionsLive. In
 * init, six sources (rateSource, settingsSource, the balance, the address book, directionFilter
 * and walletManager) are each passed with a lambda that calls refreshTransactions.
 * refreshTransactions hands this view model to a new WalletTransactionsCoroutine through c.T0. The
 * other holders carry warnings, selections and one-shot events, and onCleared detaches
 * walletManager from shared preferences.
 */
package com.alrozo.wallet.ui.main

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaSessionCompat
import app.di.Event
import app.data.livedata.MonetaryFormatLiveData
import app.data.livedata.ReportRepository
import app.wallet.ui.transactions.TransactionFilter
import app.wallet.ui.transactions.WalletTransactionsCoroutine
import app.wallet.ui.transactions.WalletWarning
import app.wallet.ui.transactions.adapter.list.items.TransactionItem
import app.wallet.main.ui.transactions.live.NetworkState
import app.wallet.main.ui.transactions.live.WalletBalanceSource
import com.blockchain.android.BlockchainApplication
import com.blockchain.android.addressbook.AddressBookDatabase
import com.blockchain.android.data.billing.LocalBillingDatabase
import i0.a.a.a.y0.m.o1.c
import m1.r.e0
import m1.r.g0
import m1.r.t0
import org.bitcoinj.core.Sha256Hash
import org.bitcoinj.core.Transaction
import r1.b.o0

class WalletTransactionsViewModel(
    mApplication: Application
) : t0() {

    @JvmField val application = mApplication as BlockchainApplication

    val devicePolicyManager by lazy {
        application.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    }

    val walletManager by lazy { MonetaryFormatLiveData(application) }

    val rateSource by lazy { NetworkState(application) }

    val settingsSource by lazy { ReportRepository(application) }

    /**
     * A Lazy object rather than a delegate; init reads .value, so it is built together with the
     * view model.
     */
    val balanceSourceLazy = lazy { WalletBalanceSource(application) }

    @JvmField val addressBookDaoLazy = lazy {
        AddressBookDatabase.getDatabase(application).addressBookDao().observeAll()
    }

    @JvmField val directionFilter = g0<TransactionFilter>()

    val selectedHash = g0<Sha256Hash>()

    @JvmField val warningEvents = g0<WalletWarning>()

    @JvmField val transactionsLive = e0<List<TransactionItem>>()

    val bitmapLive = g0<Event<Bitmap>>()

    val walletLive = g0<Event<v1.b.a.b>>()

    val txHashLive = g0<Event<Sha256Hash>>()

    /**
     * Pending transactions come first, then the newest update time, with ties ordered by
     * transaction id; a missing update time counts as 0.
     */
    @JvmField val transactionComparator: Comparator<Transaction> = TransactionOrderComparator

    /**
     * Reading the lazy sources here creates them at construction, leaving devicePolicyManager as
     * the only lazy value still deferred.
     */
    init {
        transactionsLive.q(rateSource) {
            refreshTransactions()
        }
        transactionsLive.q(settingsSource) {
            refreshTransactions()
        }
        transactionsLive.q(balanceSourceLazy.value) {
            refreshTransactions()
        }
        transactionsLive.q(addressBookDaoLazy.value) {
            refreshTransactions()
        }
        transactionsLive.q(directionFilter) {
            refreshTransactions()
        }
        transactionsLive.q(walletManager) {
            refreshTransactions()
        }
    }

    val billingDatabase = LocalBillingDatabase.getInstance(application)

    val forceUpdateAdsLive = billingDatabase.skuDao().forceUpdateAds

    val proLive = billingDatabase.purchaseDao().observeBlockchainPro()

    /**
     * Each change of any source calls this once, with a fresh WalletTransactionsCoroutine each
     * time.
     */
    private fun refreshTransactions() {
        c.T0(
            MediaSessionCompat.S(this),
            c.h(null, 1, null) + o0.c,
            null,
            WalletTransactionsCoroutine(this, null),
            2,
            null
        )
    }

    /**
     * directionFilter is one of the sources passed in init, so a new filter leads to
     * refreshTransactions.
     */
    fun setDirectionFilter(direction: TransactionFilter) {
        directionFilter.n(direction)
    }

    fun setWarning(warning: WalletWarning) {
        warningEvents.n(warning)
    }

    /**
     * walletManager was already created in init, so this unregisters that same listener instead of
     * building a new one.
     */
    override fun onCleared() {
        super.onCleared()
        val formatLiveData = walletManager
        formatLiveData.appComponent.sharedPreferences.unregisterOnSharedPreferenceChangeListener(formatLiveData)
    }
}
