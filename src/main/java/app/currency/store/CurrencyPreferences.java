/*
 * Wraps the SharedPreferences that j.a returns for a context. It stores the selected wallet
 * state's storage key under KEY_CURRENCY_CRYPTO_STATE and reads it back, with USD as the fallback.
 * A registered listener passes the theme string to t.g whenever the theme key changes.
 */
package app.currency.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.blockchain.android.model.blockchain.CryptoCurrency;

import app.data.livedata.WalletState;

import m1.e0.t;
import m1.y.j;

public final class CurrencyPreferences {

    private static final String KEY_CRYPTO = "KEY_CURRENCY_CRYPTO_STATE";

    public final SharedPreferences preferences;
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; a lambda
     * referenced nowhere else could be collected and stop firing.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    static {
        CryptoCurrency currency = CryptoCurrency.BTC;
    }

    public CurrencyPreferences(Context context) {
        preferences = j.a(context);
        preferenceListener = (sharedPreferences, s) -> {
            // Apply the theme again whenever its preference changes
            if (s != null && s.equals("theme")) {
                t.g(preferences.getString("theme", "default"));
            }
        };
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    public final void setSelectedCurrency(WalletState selectCurrency) {
        preferences.edit().putString(KEY_CRYPTO, selectCurrency.getStorageKey()).apply();
    }

    public final String getSelectedCurrency() {
        // Uses the same key as KEY_CRYPTO; a missing key yields USD.
        String string = preferences.getString("KEY_CURRENCY_CRYPTO_STATE", "USD");
        return string != null ? string : "USD";
    }
}
