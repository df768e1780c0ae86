/*
 * Each get returns a new SendAddressViewModelFactory over this same Application provider; the
 * Application itself is fetched only when that factory builds a view model.
 */
package app.wallet.ui.address.send;

import android.app.Application;

public final class SendAddressViewModelFactoryProvider implements q1.a.a {
    public final q1.a.a<Application> applicationProvider;

    public SendAddressViewModelFactoryProvider(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return new SendAddressViewModelFactory(applicationProvider);
    }
}
