/*
 * Publishes the wallet's transactions that appear in a block. Each time a wallet is delivered, it
 * reloads them on the IO dispatcher through TransactionsLoader.
 */
package app.data.livedata;

import app.di.BaseApplication;

import java.util.Set;

import org.bitcoinj.core.Transaction;
import org.bitcoinj.wallet.Wallet;

/**
 * Wallet transactions that appear in at least one block
 */
public final class TransactionsLiveData extends WalletLiveData<Set<? extends Transaction>> {

    public TransactionsLiveData(BaseApplication application) {
        super(application);
    }

    @Override
    public void onWalletChanged(Wallet wallet) {
        loadTransactions();
    }

    public final void loadTransactions() {
        Wallet wallet = this.wallet;
        // With no wallet yet, nothing starts and the previous set stays. The wallet read here is
        // the one the loader uses, even if the field changes later.
        if (wallet != null) {
            i0.a.a.a.y0.m.o1.c.T0(
                i0.a.a.a.y0.m.o1.c.f(kotlinx.coroutines.Dispatchers.getIO()),
                null,
                null,
                new TransactionsLoader(
                    wallet,
                    null,
                    this
                ),
                3,
                null
            );
        }
    }
}
