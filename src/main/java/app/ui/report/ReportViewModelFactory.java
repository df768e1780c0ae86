/*
 * Hilt assisted factory that builds a ReportViewModel from the application supplied by the
 * injected provider, ignoring the SavedStateHandle it receives.
 */
package app.ui.report;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.alrozo.wallet.ui.report.ReportViewModel;

import javax.inject.Provider;

public final class ReportViewModelFactory implements ViewModelAssistedFactory {
	public final Provider<Application> applicationProvider;

	@Override
	public ViewModel create(SavedStateHandle handle) {
		// The provider is asked again on every create call, so each view model gets whatever it
		// returns then.
		return new ReportViewModel(this.applicationProvider.get());
	}

	public ReportViewModelFactory(Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}
}
