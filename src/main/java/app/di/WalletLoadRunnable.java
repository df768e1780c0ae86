/*
 * Task that loads the application's wallet, creates one when loading leaves walletKit null, and
 * hands the resulting Wallet to a callback. Loading and creating run under application.walletLock,
 * so two runs never do them at the same time; the callback runs outside the lock and is skipped if
 * walletKit is still null afterwards.
 */
package app.di;

import org.bitcoinj.wallet.Wallet;

public final class WalletLoadRunnable implements Runnable {
    public final BaseApplication application;
    public final BaseApplication.WalletCallback callback;

    @Override // java.lang.Runnable
    public final void run() {
        v1.b.a.o.c(AppConstants.CONTEXT);
        synchronized (this.application.walletLock) {
            BaseApplication.loadWallet(this.application);
            // Creation is the fallback only when loading produced no kit.
            if (this.application.walletKit == null) {
                BaseApplication.createWallet(this.application);
            }
        }
        v1.b.k.e0 walletKit = this.application.walletKit;
        if (walletKit != null) {
            Wallet wallet = walletKit.b;
            i0.y.c.k.d(wallet, "it.wallet");
            this.callback.onWalletAvailable(wallet);
        }
    }

    public WalletLoadRunnable(BaseApplication baseApplication, BaseApplication.WalletCallback callback) {
        this.application = baseApplication;
        this.callback = callback;
    }
}
