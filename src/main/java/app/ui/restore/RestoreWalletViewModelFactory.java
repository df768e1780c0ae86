/*
 * Hilt assisted factory that builds a RestoreWalletViewModel from the application supplied by the
 * injected provider, ignoring the SavedStateHandle it receives.
 */
package app.ui.restore;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.alrozo.wallet.ui.restore.RestoreWalletViewModel;

import javax.inject.Provider;

public final class RestoreWalletViewModelFactory implements ViewModelAssistedFactory {
	public final Provider<Application> applicationProvider;

	@Override
	public ViewModel create(SavedStateHandle handle) {
		// The provider is asked again on every create call, so each view model gets whatever it
		// returns at that time.
		return new RestoreWalletViewModel(this.applicationProvider.get());
	}

	public RestoreWalletViewModelFactory(Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}
}
