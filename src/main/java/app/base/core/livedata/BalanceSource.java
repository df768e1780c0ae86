package app.base.core.livedata;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.di.BaseApplication;

/**
 * The name the user gives to the payments they request ("own_name" in the wallet settings), put
 * as the label into the wallet's payment URI; null when none is set.
 */
public final class BalanceSource extends LiveData<String> implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String KEY_OWN_NAME = "own_name";

    public final SharedPreferences preferences;

    public BalanceSource(BaseApplication application) {
        this.preferences = application.getAppComponent().sharedPreferences;
    }

    @Override
    public void onActive() {
        preferences.registerOnSharedPreferenceChangeListener(this);
        setValue(ownName());
    }

    @Override
    public void onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (KEY_OWN_NAME.equals(key)) {
            setValue(ownName());
        }
    }

    private String ownName() {
        String name = preferences.getString(KEY_OWN_NAME, null);
        // A name of only blanks counts as none.
        return name != null && !name.trim().isEmpty() ? name.trim() : null;
    }
}
