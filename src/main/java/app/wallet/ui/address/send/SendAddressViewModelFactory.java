/*
 * Builds a new SendAddressViewModel on each call of a, passing only the Application the provider
 * yields at that call.
 */
package app.wallet.ui.address.send;

import android.app.Application;

import com.alrozo.wallet.ui.address.send.SendAddressViewModel;

import m1.r.o0;
import m1.r.t0;

public final class SendAddressViewModelFactory implements m1.o.a.b {
    public final q1.a.a<Application> applicationProvider;

    public SendAddressViewModelFactory(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public t0 a(o0 handle) {
        // The provider is read on every call, not once at construction.
        return new SendAddressViewModel(applicationProvider.get());
    }
}
