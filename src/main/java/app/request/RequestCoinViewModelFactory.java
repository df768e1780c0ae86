/*
 * Hilt assisted factory that builds a RequestCoinViewModel from the application supplied by the
 * injected provider, ignoring the SavedStateHandle it receives.
 */
package app.request;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.alrozo.wallet.ui.request.RequestCoinViewModel;

import javax.inject.Provider;

public final class RequestCoinViewModelFactory implements ViewModelAssistedFactory {
	public final Provider<Application> applicationProvider;

	@Override
	public ViewModel create(SavedStateHandle handle) {
		// The provider is asked again on every create call, so each view model gets whatever it
		// returns at that moment.
		return new RequestCoinViewModel(this.applicationProvider.get());
	}

	public RequestCoinViewModelFactory(Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}
}
