/*
 * Carries a BlockchainApi, a pageListConfig value and CurrencyPreferences, each passed to k.e in
 * the constructor. compositeDisposable is not taken from the caller; each instance creates its own
 * with new p1.a.p.c.a().
 */
package app.txlist;

import app.currency.store.CurrencyPreferences;
import app.network.api2.BlockchainApi;

import i0.y.c.k;

import m1.w.y;

public final class TransactionListConfig {
    public final BlockchainApi api;
    public final p1.a.p.c.a compositeDisposable = new p1.a.p.c.a();
    public final y.c pageListConfig;
    public final CurrencyPreferences sharedPreferencesRepository;

    public TransactionListConfig(BlockchainApi blockchainApi, y.c pageListConfig, CurrencyPreferences currencyPreferences) {
        k.e(blockchainApi, "api");
        k.e(pageListConfig, "pageListConfig");
        k.e(currencyPreferences, "sharedPreferencesRepository");
        this.api = blockchainApi;
        this.pageListConfig = pageListConfig;
        this.sharedPreferencesRepository = currencyPreferences;
    }
}
