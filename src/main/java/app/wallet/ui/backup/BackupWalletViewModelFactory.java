package app.wallet.ui.backup;

import android.app.Application;

import com.alrozo.wallet.ui.backup.BackupWalletViewModel;

import m1.r.o0;
import m1.r.t0;

/**
 * Creates a new BackupWalletViewModel on every call, with the Application the provider gives then.
 */
public final class BackupWalletViewModelFactory implements m1.o.a.b {
    public final q1.a.a<Application> applicationProvider;

    @Override
    public t0 a(o0 extras) {
        return new BackupWalletViewModel(this.applicationProvider.get());
    }

    public BackupWalletViewModelFactory(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
