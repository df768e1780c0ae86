package app.wallet.main.ui.transactions.live;

import app.data.livedata.WalletLiveData;
import app.di.BaseApplication;

import org.bitcoinj.core.Transaction;
import org.bitcoinj.utils.Threading;
import org.bitcoinj.wallet.Wallet;
import org.bitcoinj.core.listeners.TransactionConfidenceEventListener;

/**
 * Changes whenever the confidence of one of the wallet's transactions changes (seen by more peers,
 * included in a block, buried deeper), so the transaction list is built again. Its value carries
 * nothing.
 */
public final class WalletBalanceSource extends WalletLiveData<Void> implements TransactionConfidenceEventListener {
    private Wallet listenedWallet;

    public WalletBalanceSource(BaseApplication application) {
        super(application);
    }

    @Override
    public void onWalletChanged(Wallet wallet) {
        if (listenedWallet != wallet) {
            if (listenedWallet != null) {
                listenedWallet.removeTransactionConfidenceEventListener(this);
            }
            wallet.addTransactionConfidenceEventListener(Threading.SAME_THREAD, this);
            listenedWallet = wallet;
        }
    }

    @Override
    public void onInactive() {
        super.onInactive();
        if (listenedWallet != null) {
            listenedWallet.removeTransactionConfidenceEventListener(this);
            listenedWallet = null;
        }
    }

    @Override
    public void onTransactionConfidenceChanged(Wallet wallet, Transaction tx) {
        postValue(null);
    }
}
