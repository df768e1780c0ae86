/*
 * Holds state for a send-address screen: the excluded-addresses source is built on first access,
 * and QR bitmaps and b values are posted as Event-wrapped live data.
 */
package com.alrozo.wallet.ui.address.send

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.BaseApplication
import com.blockchain.android.addressbook.AddressBookEntry
import app.data.livedata.AddressesToExcludeLiveData
import app.di.Event
import v1.b.a.b

class SendAddressViewModel(mApplication: Application) : m1.r.t0(){

    val application: Application = mApplication
    val addressBookRepositoryLazy: Lazy<AddressesToExcludeLiveData>
            = lazy { AddressesToExcludeLiveData(application as BaseApplication) }

    /**
     * Stays null until a caller assigns it, so readers must handle null.
     */
    var addressBookEntries: LiveData<List<AddressBookEntry>>? = null

    val qrCodeLiveData = MutableLiveData<Event<Bitmap>>()

    val addressLiveData = MutableLiveData<Event<b>>()

}
