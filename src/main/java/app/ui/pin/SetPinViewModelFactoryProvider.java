/*
 * Provider that hands out a new SetPinViewModelFactory on every get call, each sharing the
 * application provider given to this constructor.
 */
package app.ui.pin;

import android.app.Application;

import javax.inject.Provider;

public final class SetPinViewModelFactoryProvider implements Provider {
	public final Provider<Application> applicationProvider;

	@Override
	public Object get() {
		return new SetPinViewModelFactory(this.applicationProvider);
	}

	public SetPinViewModelFactoryProvider(Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}
}
