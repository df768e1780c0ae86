/*
 * Base class for live data derived from the wallet. While active, it observes the application's
 * wallet live data and asks application.executor to run a WalletLoadRunnable with walletListener.
 * When WalletListener is called, it stores the wallet in the wallet field before calling
 * onWalletChanged.
 */
package app.data.livedata;

import androidx.lifecycle.LiveData;

import app.di.BaseApplication;
import app.di.WalletLoadRunnable;

import org.bitcoinj.wallet.Wallet;

public abstract class WalletLiveData<T> extends ThrottlingLiveData<T> implements m1.r.h0 {
    /**
     * Null until WalletListener delivers a wallet, so subclasses check it before loading.
     */
    public Wallet wallet;

    public final BaseApplication.WalletCallback walletListener = new WalletListener(this);

    public final BaseApplication application;

    public WalletLiveData(BaseApplication application) {
        super(0L, 1);
        this.application = application;
    }

    public WalletLiveData(BaseApplication application, long delayMills) {
        super(delayMills);
        this.application = application;
    }

    @Override
    public void d(Object event) {
        Wallet current = wallet;
        if (current != null) {
            onWalletUpdated(current);
        }

        if (application != null) {
            application.executor.execute(new WalletLoadRunnable(application, walletListener));
        }
    }

    public void onWalletUpdated(Wallet wallet) {
        // default is empty
    }

    @Override
    public void onActive() {
        if (application != null) {
            LiveData walletLiveData = application.walletLiveData;
            if (walletLiveData != null) {
                walletLiveData.observeForever(this);
            }
        }

        if (application != null) {
            application.executor.execute(new WalletLoadRunnable(application, walletListener));
        }
    }

    @Override
    public void onInactive() {
        Wallet current = wallet;
        if (current != null) {
            onWalletUpdated(current);
        }
        if (application != null) {
            LiveData walletLiveData = application.walletLiveData;
            if (walletLiveData != null) {
                // Removing the observer here matters, because observeForever keeps this object
                // registered whatever the lifecycle until it is removed.
                walletLiveData.removeObserver(this);
            }
        }
    }

    public abstract void onWalletChanged(Wallet wallet);
}
