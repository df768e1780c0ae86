package app.wallet.ui.exchange;

import android.app.Application;

import com.alrozo.wallet.ui.exchange.ExchangeRatesViewModel;

import m1.r.o0;
import m1.r.t0;

/**
 * Creates a new ExchangeRatesViewModel on every call, with the Application the provider gives then.
 */
public final class ExchangeRatesViewModelFactory implements m1.o.a.b {
    public final q1.a.a<Application> applicationProvider;

    @Override
    public t0 a(o0 extras) {
        return new ExchangeRatesViewModel(this.applicationProvider.get());
    }

    public ExchangeRatesViewModelFactory(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
