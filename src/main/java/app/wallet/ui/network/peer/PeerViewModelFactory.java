package app.wallet.ui.network.peer;

import android.app.Application;

import com.alrozo.wallet.ui.network.peer.PeerViewModel;

import m1.r.o0;
import m1.r.t0;

/**
 * Builds a PeerViewModel from the injected application; the handle is not used.
 */
public final class PeerViewModelFactory implements m1.o.a.b {
    public final q1.a.a<Application> applicationProvider;

    public PeerViewModelFactory(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public t0 a(o0 handle) {
        return new PeerViewModel(applicationProvider.get());
    }
}
