/*
 * Each get wraps the same Application provider in a new WalletAddressesViewModelFactory, so no
 * factory is shared between calls. No Application is fetched until that factory's a runs.
 */
package app.ui.address.book;

import android.app.Application;

public final class WalletAddressesViewModelFactoryProvider implements q1.a.a {
    public final q1.a.a<Application> applicationProvider;

    public WalletAddressesViewModelFactoryProvider(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        q1.a.a<Application> applicationProvider = this.applicationProvider;
        WalletAddressesViewModelFactory walletAddressesViewModelFactory = new WalletAddressesViewModelFactory(applicationProvider);
        return walletAddressesViewModelFactory;
    }
}
