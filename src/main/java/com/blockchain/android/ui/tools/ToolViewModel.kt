/*
 * Holds the state of the coin-to-fiat converter screen: the chosen fiat ticker, coin ticker and
 * unit multiplier, which the fragment reads and writes directly, plus event LiveData for tab and
 * unit choices. convertCoin fetches rates on the repository's dispatcher and publishes them
 * through exchangeRates. forceUpdateAds exposes ad settings read from the local billing database.
 */
package com.blockchain.android.ui.tools

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.currency.store.CurrencyPreferences
import app.data.livedata.BillingDao
import app.data.livedata.WalletState
import app.tools.ToolsDependencies
import app.tools.convertCoin as convertCoinSuspend
import app.util.ApiResult
import app.di.Event
import com.blockchain.android.data.billing.LocalBillingDatabase
import com.blockchain.android.model.Values
import com.blockchain.android.model.ads.ForceUpdateAds
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ToolViewModel(
    val repository: ToolsDependencies,
    val sharedPreferencesRepository: CurrencyPreferences, application: Application
) : ViewModel() {

    /**
     * Starts from the stored currency preference; the fragment's coinType observer overwrites it
     * with each new WalletState choice.
     */
    var fiatTicker = sharedPreferencesRepository.selectedCurrency
    val selectedCoinType: MutableLiveData<WalletState> = MutableLiveData()
    val coinType: LiveData<WalletState> = selectedCoinType

    val unitSelection = MutableLiveData<Event<Int>>()

    val selectedTab = MutableLiveData(Event(0))

    var networkTicker: String = "BTC"
    /**
     * Divisor applied to the fiat rate: 1 for whole coins, larger for smaller units.
     */
    var unitMultiplier: Int = 1

    val billingDao: BillingDao = LocalBillingDatabase.getInstance(application).skuDao()
    val forceUpdateAds: LiveData<ForceUpdateAds> = billingDao.forceUpdateAds

    fun convertCoin(type: String, query: String) {
        viewModelScope.launch {
            // The request runs off the main thread, and the LiveData is set back in
            // viewModelScope, whose default dispatcher is the main thread.
            val result = withContext(repository.dispatcher) { convertCoinSuspend(repository, type, query) }
            // A failed request publishes no rates, so the observer clears the price and gives
            // the coin field back.
            if (result is ApiResult.Success) {
                exchangeRates.value = result.value
            } else {
                exchangeRates.value = null
            }
        }
    }

    val exchangeRates = MutableLiveData<Map<String, Values>>()
}
