/*
 * Applies a user-chosen language to an activity. getLocale turns the stored "language" preference
 * into a Locale and falls back to the device default. That locale is applied when the base context
 * is attached, on create and on configuration change. The preferences repository must be set
 * before getLocale runs, or it throws.
 */
package app.ui.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Locale;

import app.currency.store.CurrencyPreferences;
import m1.e0.t;

public abstract class BaseLocalizedActivity extends BaseInjectedActivity {
    public d.g.d.w.j firebaseRemoteConfig;
    public CurrencyPreferences sharedPreferencesRepository;

    public final Locale getLocale() {
        Locale locale;
        CurrencyPreferences currencyPreferences = this.sharedPreferencesRepository;
        if (currencyPreferences != null) {
            // A missing key and a null value both become "default", so an unset preference uses
            // the device locale.
            String language = currencyPreferences.preferences.getString("language", "default");
            if (language == null) {
                language = "default";
            }
            i0.y.c.k.d(language, "sharedPreferences.getStr…CE_LANGUAGE_DEFAULT_VALUE");
            if (language.hashCode() != 1544803905 || !language.equals("default")) {
                // Any other stored tag becomes a Locale directly, so "fr" gives new Locale("fr");
                // the hash check only short-circuits before equals.
                locale = new Locale(language);
            } else {
                locale = null;
            }
            if (locale == null) {
                Locale locale2 = Locale.getDefault();
                i0.y.c.k.d(locale2, "Locale.getDefault()");
                return locale2;
            }
            return locale;
        }
        // Reaching here means the field was never set; the call and the throw end in an exception
        // either way.
        i0.y.c.k.l("sharedPreferencesRepository");
        throw null;
    }

    public final CurrencyPreferences getSharedPreferencesRepository() {
        CurrencyPreferences currencyPreferences = this.sharedPreferencesRepository;
        if (currencyPreferences != null) {
            return currencyPreferences;
        }
        i0.y.c.k.l("sharedPreferencesRepository");
        throw null;
    }

    @Override
    public void attachBaseContext(Context context) {
        // Before the repository is injected getLocale would throw, so the context passes through
        // unchanged.
        if (this.sharedPreferencesRepository == null) {
            super.attachBaseContext(context);
            return;
        }
        super.attachBaseContext(context != null ? t.d(context, getLocale()) : null);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        i0.y.c.k.e(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        t.d(this, getLocale());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        t.d(this, getLocale());
    }
}
