/*
 * Hands a wallet from the application to one WalletLiveData. It sets the wallet field before
 * calling onWalletChanged, so that method and the loaders it starts can read the field.
 */
package app.data.livedata;

import app.di.BaseApplication;

import org.bitcoinj.wallet.Wallet;

public final class WalletListener implements BaseApplication.WalletCallback {
    public final WalletLiveData<?> walletLiveData;

    public WalletListener(WalletLiveData<?> walletLiveData) {
        this.walletLiveData = walletLiveData;
    }

    @Override
    public void onWalletAvailable(Wallet wallet) {
        walletLiveData.wallet = wallet;
        walletLiveData.onWalletChanged(wallet);
    }
}
