/*
 * Creates a new AddressWalletViewModel on each call to a, with no Application and ignoring the o0
 * handle.
 */
package app.ui.viewmodel;

import com.alrozo.wallet.ui.address.AddressWalletViewModel;

import m1.r.o0;
import m1.r.t0;

public final class AddressWalletViewModelFactory implements m1.o.a.b {
    @Override
    public t0 a(o0 handle) {
        AddressWalletViewModel viewModel = new AddressWalletViewModel();
        return viewModel;
    }
}
