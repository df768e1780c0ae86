package app.wallet.ui.exchange;

import android.app.Application;

/**
 * Each get returns a new factory over the same Application provider.
 */
public final class ExchangeRatesViewModelFactoryProvider implements q1.a.a {
    public final q1.a.a<Application> applicationProvider;

    @Override
    public Object get() {
        return new ExchangeRatesViewModelFactory(this.applicationProvider);
    }

    public ExchangeRatesViewModelFactoryProvider(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
