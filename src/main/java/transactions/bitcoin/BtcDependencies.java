/*
 * Holds the explorer API, paging config and currency preferences used by the bitcoin transaction
 * list, and gives each instance its own fresh disposable container.
 */
package transactions.bitcoin;

import app.currency.store.CurrencyPreferences;
import app.market.socket.BlockchainExplorerApi;

import i0.y.c.k;

import m1.w.y;

public final class BtcDependencies {

    public final BlockchainExplorerApi api;
    public final y.c pageListConfig;
    public final CurrencyPreferences sharedPreferencesRepository;
    /**
     * Created here rather than passed in, so each holder has its own container that no other
     * holder shares.
     */
    public final p1.a.p.c.a compositeDisposable = new p1.a.p.c.a();

    public BtcDependencies(BlockchainExplorerApi api, y.c pageListConfig, CurrencyPreferences sharedPreferencesRepository) {
        k.e(api, "api");
        k.e(pageListConfig, "pageListConfig");
        k.e(sharedPreferencesRepository, "sharedPreferencesRepository");
        this.api = api;
        this.pageListConfig = pageListConfig;
        this.sharedPreferencesRepository = sharedPreferencesRepository;
    }
}
