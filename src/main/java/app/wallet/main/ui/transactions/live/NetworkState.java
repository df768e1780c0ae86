package app.wallet.main.ui.transactions.live;

import app.data.livedata.WalletLiveData;
import app.di.AppConstants;
import app.di.BaseApplication;

import java.util.Set;

import org.bitcoinj.core.Transaction;
import org.bitcoinj.wallet.Wallet;

/**
 * All of the wallet's transactions, pending and dead ones included, once the wallet is loaded and
 * again after each change.
 */
public final class NetworkState extends WalletLiveData<Set<Transaction>> {

    public NetworkState(BaseApplication application) {
        super(application);
    }

    @Override
    public void onWalletChanged(Wallet wallet) {
        v1.b.a.o.c(AppConstants.CONTEXT);
        postValue(wallet.getTransactions(true));
    }
}
