/*
 * Publishes a set of address strings drawn from the wallet. Each delivered wallet starts an
 * AddressesToExcludeLoader on the IO dispatcher, which reads the wallet field and posts the result
 * back here.
 */
package app.data.livedata;

import app.di.BaseApplication;

import java.util.Set;

import org.bitcoinj.wallet.Wallet;

public final class AddressesToExcludeLiveData extends WalletLiveData<Set<? extends String>> {

    public AddressesToExcludeLiveData(BaseApplication application) {
        super(application);
    }

    /**
     * Collects the wallet's request and issued receive addresses in the background.
     */
    @Override
    public void onWalletChanged(Wallet wallet) {
        i0.a.a.a.y0.m.o1.c.T0(i0.a.a.a.y0.m.o1.c.f(kotlinx.coroutines.Dispatchers.getIO()), null, null, new AddressesToExcludeLoader(this, null), 3, null);
    }
}
