package app.wallet.main.ui.transactions.live;

import app.data.livedata.WalletLiveData;
import app.di.AppConstants;
import app.di.BaseApplication;

import org.bitcoinj.wallet.Wallet;

/**
 * The wallet's current receive address, once the wallet is loaded and again after each change (an
 * address that received coins is followed by a fresh one).
 */
public final class AddressSource extends WalletLiveData<v1.b.a.b> {

    public AddressSource(BaseApplication application) {
        super(application);
    }

    @Override
    public void onWalletChanged(Wallet wallet) {
        v1.b.a.o.c(AppConstants.CONTEXT);
        postValue(v1.b.a.b.of(wallet.currentReceiveAddress()));
    }
}
