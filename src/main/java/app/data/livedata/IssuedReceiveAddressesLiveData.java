/*
 * Holds the wallet's issued receive addresses. A new wallet makes it register for key-chain events
 * on Threading.SAME_THREAD and pass an IssuedReceiveAddressesLoadAction to T0 with the IO
 * dispatcher; onKeysAdded passes another one. onWalletUpdated removes the listener.
 */
package app.data.livedata;

import java.util.List;

import org.bitcoinj.wallet.Wallet;

import app.di.BaseApplication;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.utils.Threading;
import org.bitcoinj.wallet.listeners.KeyChainEventListener;

public final class IssuedReceiveAddressesLiveData
        extends WalletLiveData<List<? extends v1.b.a.b>>
        implements KeyChainEventListener {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    public IssuedReceiveAddressesLiveData(BaseApplication application) {
        super(application);
        i0.y.c.k.e(application, "application");
    }

    @Override
    public void onWalletChanged(Wallet wallet) {
        i0.y.c.k.e(wallet, "wallet");
        wallet.addKeyChainEventListener(Threading.SAME_THREAD, this);
        i0.a.a.a.y0.m.o1.c.T0(i0.a.a.a.y0.m.o1.c.f(kotlinx.coroutines.Dispatchers.getIO()), null, null, new IssuedReceiveAddressesLoadAction(this, null), 3, null);
    }

    @Override
    public void onWalletUpdated(Wallet wallet) {
        i0.y.c.k.e(wallet, "wallet");
        wallet.removeKeyChainEventListener(this);
    }

    @Override
    public void onKeysAdded(List<ECKey> keys) {
        i0.y.c.k.e(keys, "keys");
        // The added keys only go to k.e; the action reads the full issued receive address list
        // from the wallet again, so new keys show up there.
        i0.a.a.a.y0.m.o1.c.T0(i0.a.a.a.y0.m.o1.c.f(kotlinx.coroutines.Dispatchers.getIO()), null, null, new IssuedReceiveAddressesLoadAction(this, null), 3, null);
    }
}
