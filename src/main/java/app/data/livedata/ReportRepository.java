package app.data.livedata;

import app.di.BaseApplication;

import org.bitcoinj.wallet.Wallet;

/**
 * The wallet itself as live data: holds the wallet once it is loaded and again after each change.
 */
public final class ReportRepository extends WalletLiveData<Wallet> {

    public ReportRepository(BaseApplication application) {
        super(application);
    }

    @Override
    public void onWalletChanged(Wallet wallet) {
        postValue(wallet);
    }
}
