/*
 * Supplies the app's MonetaryFormat and rebuilds it when the btc_precision preference changes. It
 * listens to shared preferences only while it is observed.
 */
package app.data.livedata;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.di.AppComponent;
import app.di.BaseApplication;

import org.bitcoinj.utils.MonetaryFormat;

public final class MonetaryFormatLiveData extends LiveData<MonetaryFormat> implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AppComponent appComponent;

    public MonetaryFormatLiveData(BaseApplication application) {
        appComponent = application.getAppComponent();
    }

    @Override
    public void onActive() {
        appComponent.sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // Setting the value on activation picks up any precision change made while the listener
        // was off.
        setValue(appComponent.getMonetaryFormat());
    }

    @Override
    public void onInactive() {
        appComponent.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every other key is ignored, so unrelated preference writes cause no re-emission.
        if ("btc_precision".equals(key)) {
            setValue(appComponent.getMonetaryFormat());
        }
    }
}
