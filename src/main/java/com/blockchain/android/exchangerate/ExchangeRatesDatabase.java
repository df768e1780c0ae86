package com.blockchain.android.exchangerate;

import app.exchangerate.ExchangeRateStore;

/**
 * Room database of the "exchange_rates" table (app.exchangerate.ExchangeRate rows). ExchangeRateRepository
 * builds the one instance and keeps it in {@link #instance}; the table's invalidation tracker (field e)
 * tells SelectedExchangeRateLiveData when rates change.
 */
public abstract class ExchangeRatesDatabase extends m1.a0.m {

    /**
     * Set once by ExchangeRateRepository under the class lock; volatile so its unlocked check sees
     * the finished instance.
     */
    public static volatile ExchangeRatesDatabase instance;

    public abstract ExchangeRateStore rateStore();
}
