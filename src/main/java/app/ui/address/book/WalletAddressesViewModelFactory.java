/*
 * Builds a new WalletAddressesViewModel on each call to a, getting the Application from the
 * provider at that moment; the o0 handle passed in is not used.
 */
package app.ui.address.book;

import android.app.Application;

import com.alrozo.wallet.ui.address.receiving.WalletAddressesViewModel;

import m1.r.o0;
import m1.r.t0;

public final class WalletAddressesViewModelFactory implements m1.o.a.b {
    public final q1.a.a<Application> applicationProvider;

    public WalletAddressesViewModelFactory(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public t0 a(o0 handle) {
        WalletAddressesViewModel viewModel = new WalletAddressesViewModel(applicationProvider.get());
        return viewModel;
    }
}
