/*
 * Provider that hands out a new RequestCoinViewModelFactory on every get call, each sharing the
 * application provider given to this constructor.
 */
package app.request;

import android.app.Application;

import javax.inject.Provider;

public final class RequestCoinViewModelFactoryProvider implements Provider {
	public final Provider<Application> applicationProvider;

	@Override
	public Object get() {
		return new RequestCoinViewModelFactory(this.applicationProvider);
	}

	public RequestCoinViewModelFactoryProvider(Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}
}
