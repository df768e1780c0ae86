/*
 * Each get returns a new PeerViewModelFactory over the one application provider given here.
 */
package app.wallet.ui.network.peer;

import android.app.Application;

public final class PeerViewModelFactoryProvider implements q1.a.a {
    public final q1.a.a<Application> applicationProvider;

    public PeerViewModelFactoryProvider(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // Passed on unresolved: the application is read only when a PeerViewModel is built.
        return new PeerViewModelFactory(applicationProvider);
    }
}
