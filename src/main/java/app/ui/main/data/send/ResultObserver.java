/*
 * Completes a send request on one shared background thread and reports the outcome through one of
 * five abstract callbacks, each posted to the handler so subclasses can touch the UI. A subclass
 * supplies the wallet and handler and calls sendCoinsOffline. Each caught failure type maps to its
 * own callback, and any other unchecked exception goes to onFailure.
 */
package app.ui.main.data.send;

import android.os.Handler;

import app.di.AppConstants;

import org.bitcoinj.core.Coin;
import org.bitcoinj.core.Context;
import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.InsufficientMoneyException;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.crypto.KeyCrypterException;
import org.bitcoinj.wallet.SendRequest;
import org.bitcoinj.wallet.Wallet;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Completes and signs a send request against the wallet off the main thread, without committing
 * it, and tells the outcome on the handler's thread.
 */
public abstract class ResultObserver {
    /**
     * One daemon thread is shared by all instances, so requests complete one at a time in
     * submission order, and the thread never keeps the process alive.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "send coins");
        thread.setDaemon(true);
        return thread;
    });

    public final Wallet wallet;
    public final Handler handler;

    public ResultObserver(Wallet wallet, Handler handler) {
        this.wallet = wallet;
        this.handler = handler;
    }

    public final void sendCoinsOffline(SendRequest sendRequest) {
        EXECUTOR.execute(() -> {
            // bitcoinj looks up its Context per thread, so it is set on this worker before the
            // wallet is touched.
            Context.propagate(AppConstants.CONTEXT);
            try {
                wallet.completeTx(sendRequest);
                Transaction transaction = sendRequest.tx;
                handler.post(() -> onSuccess(transaction));
            } catch (InsufficientMoneyException x) {
                Coin missing = x.missing;
                handler.post(() -> onInsufficientMoney(missing));
            } catch (ECKey.KeyIsEncryptedException | KeyCrypterException x) {
                handler.post(this::onInvalidEncryptionKey);
            } catch (Wallet.CouldNotAdjustDownwards x) {
                handler.post(this::onEmptyWalletFailed);
            } catch (RuntimeException x) {
                handler.post(() -> onFailure(x));
            }
        });
    }

    public abstract void onSuccess(Transaction transaction);

    public abstract void onInsufficientMoney(Coin missing);

    public abstract void onInvalidEncryptionKey();

    public abstract void onEmptyWalletFailed();

    public abstract void onFailure(Exception exception);
}
