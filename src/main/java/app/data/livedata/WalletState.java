package app.data.livedata;

/**
 * The fiat currencies the app shows prices in, in the order of the currency pickers. The storage
 * key is what the preferences keep and what the price APIs take.
 */
public enum WalletState {
    USD, AUD, BRL, CAD, CHF, CLP, CNY, DKK, EUR, GBP, HKD, INR, ISK, JPY, KRW, NZD, PLN, RUB, SEK, SGD, THB, TWD;

    public final String getStorageKey() {
        return name();
    }
}
