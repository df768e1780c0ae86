package app.data.livedata;

import app.di.BaseApplication;

import org.bitcoinj.core.Coin;
import org.bitcoinj.wallet.Wallet;

/**
 * The wallet's balance, including coins still unconfirmed, once the wallet is loaded and again
 * after each change.
 */
public final class BalanceLiveData extends WalletLiveData<Coin> {

    public BalanceLiveData(BaseApplication application) {
        super(application);
    }

    @Override
    public void onWalletChanged(Wallet wallet) {
        postValue(wallet.getBalance(Wallet.BalanceType.ESTIMATED));
    }
}
