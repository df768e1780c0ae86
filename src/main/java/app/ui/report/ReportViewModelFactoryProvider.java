/*
 * Provider that hands out a new ReportViewModelFactory on every get call, each sharing the
 * application provider given to this constructor.
 */
package app.ui.report;

import android.app.Application;

import javax.inject.Provider;

public final class ReportViewModelFactoryProvider implements Provider {
	public final Provider<Application> applicationProvider;

	@Override
	public Object get() {
		return new ReportViewModelFactory(this.applicationProvider);
	}

	public ReportViewModelFactoryProvider(Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}
}
