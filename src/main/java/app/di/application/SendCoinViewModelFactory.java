/*
 * Assisted view model factory that builds a SendCoinViewModel from the application it fetches from
 * its provider on each create call. The SavedStateHandle it receives is not passed on.
 */
package app.di.application;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.alrozo.wallet.ui.send.SendCoinViewModel;

import javax.inject.Provider;

public final class SendCoinViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<Application> applicationProvider;

    public SendCoinViewModelFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle extras) {
        return new SendCoinViewModel(applicationProvider.get());
    }
}
