/*
 * Provider that hands out a new RestoreWalletViewModelFactory on every get call, each sharing the
 * application provider given to this constructor.
 */
package app.ui.restore;

import android.app.Application;

import javax.inject.Provider;

public final class RestoreWalletViewModelFactoryProvider implements Provider {
	public final Provider<Application> applicationProvider;

	@Override
	public Object get() {
		return new RestoreWalletViewModelFactory(this.applicationProvider);
	}

	public RestoreWalletViewModelFactoryProvider(Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}
}
