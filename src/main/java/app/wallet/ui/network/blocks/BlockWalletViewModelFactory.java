package app.wallet.ui.network.blocks;

import android.app.Application;

import com.alrozo.wallet.ui.network.blocks.BlockWalletViewModel;

import m1.r.o0;
import m1.r.t0;

/**
 * Builds a BlockWalletViewModel from the injected application; the handle is not used.
 */
public final class BlockWalletViewModelFactory implements m1.o.a.b {
    public final q1.a.a<Application> applicationProvider;

    public BlockWalletViewModelFactory(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public t0 a(o0 handle) {
        return new BlockWalletViewModel(applicationProvider.get());
    }
}
