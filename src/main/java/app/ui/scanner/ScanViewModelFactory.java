/*
 * Hilt assisted factory that creates a new ScanViewModel on each call, with no dependencies,
 * ignoring the SavedStateHandle it receives.
 */
package app.ui.scanner;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.alrozo.wallet.ui.scanner.ScanViewModel;

public final class ScanViewModelFactory implements ViewModelAssistedFactory {
	@Override
	public ViewModel create(SavedStateHandle handle) {
		return new ScanViewModel();
	}
}
