/*
 * Each get returns a new BlockWalletViewModelFactory over the one application provider given here.
 */
package app.wallet.ui.network.blocks;

import android.app.Application;

public final class BlockWalletViewModelFactoryProvider implements q1.a.a {
    public final q1.a.a<Application> applicationProvider;

    public BlockWalletViewModelFactoryProvider(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // Passed on unresolved; the factory calls the provider's get once per view model it
        // builds.
        return new BlockWalletViewModelFactory(applicationProvider);
    }
}
