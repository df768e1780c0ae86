/*
 * Gathers the data sources behind a receiving-addresses screen. The issued receive addresses,
 * imported addresses, address book observation and status selector are each built from the base
 * application only on first access. Billing force-update ads are read at construction. QR bitmaps
 * and b values are posted as Event-wrapped live data.
 */
package com.alrozo.wallet.ui.address.receiving

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.BaseApplication
import app.data.livedata.ImportedAddressesLiveData
import app.data.livedata.IssuedReceiveAddressesLiveData
import app.base.core.livedata.BalanceSource as StatusSelector
import app.di.Event
import com.blockchain.android.addressbook.AddressBookDatabase
import com.blockchain.android.data.billing.LocalBillingDatabase
import com.blockchain.android.model.ads.ForceUpdateAds
import v1.b.a.b

class WalletAddressesViewModel(mApplication: Application) : m1.r.t0(){

    val application: Application = mApplication
    val walletLazy: Lazy<IssuedReceiveAddressesLiveData> = lazy { IssuedReceiveAddressesLiveData(getBaseApplication()) }
    val balanceLazy: Lazy<ImportedAddressesLiveData> = lazy { ImportedAddressesLiveData(getBaseApplication()) }
    /**
     * observeAll() runs once; later reads reuse the same cached result.
     */
    val addressBookDaoLazy = lazy { AddressBookDatabase.getDatabase(getBaseApplication()).addressBookDao().observeAll() }
    val historyLazy: Lazy<StatusSelector> = lazy { StatusSelector(getBaseApplication()) }

    val qrCodeLiveData = MutableLiveData<Event<Bitmap>>()

    val addressLiveData = MutableLiveData<Event<b>>()

    /**
     * Runs during construction, so application must be declared above it, or getBaseApplication
     * would cast null.
     */
    val localBillingDao = LocalBillingDatabase.getInstance(getBaseApplication()).skuDao()
    val forceUpdateAds: LiveData<ForceUpdateAds> = localBillingDao.getForceUpdateAds()

    /**
     * The cast throws ClassCastException unless the Application is a BaseApplication, and every
     * source here depends on it.
     */
    fun getBaseApplication(): BaseApplication
    = application as BaseApplication

}
