/*
 * Exposes exchange rates and a message string to the UI, taking the rates from the repository's
 * store when the view model is constructed. The lazy store and price ticker reach the repository
 * through baseApplication, which casts the constructor's Application, so the first access in init
 * already needs a BaseApplication.
 */
package com.alrozo.wallet.ui.exchange

import android.app.Application
import androidx.lifecycle.LiveData
import app.exchange.coroutine.ChangeObserver
import app.di.AppComponent
import app.di.BaseApplication
import app.exchangerate.ExchangeRate
import app.exchangerate.ExchangeRateRepository
import app.exchangerate.ExchangeRateStore
import app.data.livedata.BalanceLiveData
import app.di.Event
import m1.r.e0
import m1.r.g0
import m1.r.t0

class ExchangeRatesViewModel(val mApplication: Application) : t0() {
    val mutableRates = e0<List<ExchangeRate>>()
    val messageData = g0<String>()

    val priceTicker: BalanceLiveData by lazy { BalanceLiveData(baseApplication) }
    val exchangeRateSource: ExchangeRateStore by lazy {
        ExchangeRateRepository.getInstance(baseApplication).fetchRates()
    }

    var refreshing = false

    var ratesSource: LiveData<List<ExchangeRate>>? = null
    var currencyHolder: Event<String>? = null

    val baseApplication: BaseApplication
        get() {
            // Throws ClassCastException when the supplied Application is not a BaseApplication.
            return mApplication as BaseApplication
        }

    val appComponent: AppComponent
        get() {
            return baseApplication.appComponent
        }

    init {
        // Detach any previous source before attaching the current rates
        ratesSource?.let { mutableRates.r(it) }
        ratesSource = exchangeRateSource.observeRates()
        refreshing = false

        // The ChangeObserver is given this view model, tying it to the attached rates source.
        ratesSource?.let { mutableRates.q(it, ChangeObserver(this)) }
    }

}
