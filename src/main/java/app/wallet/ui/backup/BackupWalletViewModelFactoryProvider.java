package app.wallet.ui.backup;

import android.app.Application;

/**
 * Each get returns a new factory over the same Application provider.
 */
public final class BackupWalletViewModelFactoryProvider implements q1.a.a {
    public final q1.a.a<Application> applicationProvider;

    @Override
    public Object get() {
        return new BackupWalletViewModelFactory(this.applicationProvider);
    }

    public BackupWalletViewModelFactoryProvider(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
