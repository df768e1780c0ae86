/*
 * Hilt assisted factory that builds a SetPinViewModel from the application supplied by the
 * injected provider, ignoring the SavedStateHandle it receives.
 */
package app.ui.pin;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.alrozo.wallet.ui.pin.SetPinViewModel;

import javax.inject.Provider;

public final class SetPinViewModelFactory implements ViewModelAssistedFactory {
	public final Provider<Application> applicationProvider;

	@Override
	public ViewModel create(SavedStateHandle handle) {
		// The application is fetched from the provider on each call rather than kept in a field.
		return new SetPinViewModel(this.applicationProvider.get());
	}

	public SetPinViewModelFactory(Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}
}
