/*
 * Keeps the currency preferences and a Boolean event stream for the settings screen. The
 * constructor casts the given context to Application for AndroidViewModel, so passing a context
 * that is not an Application throws ClassCastException.
 */
package com.blockchain.android.ui.setting;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.currency.store.CurrencyPreferences;
import app.di.Event;

public final class SettingViewModel extends AndroidViewModel {

    public final CurrencyPreferences preferencesRepository;
    public final MutableLiveData<Event<Boolean>> booleanEvent = new MutableLiveData<>();

    public SettingViewModel(
            Context context,
            CurrencyPreferences sharedPreferencesRepository
    ) {
        super((Application) context);
        preferencesRepository = sharedPreferencesRepository;
    }

}
