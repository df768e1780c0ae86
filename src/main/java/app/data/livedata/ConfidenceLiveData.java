/*
 * Holds one Transaction and re-emits it to observers whenever its bitcoinj confidence changes. The
 * confidence listener is attached only while there are active observers and a value. When setValue
 * switches to another transaction, the listener moves with it. isRegistered records whether the
 * listener is attached, so it is never added twice or removed when absent. Confidence callbacks
 * arrive on the bitcoinj user thread and are posted to handler, which re-emits the value and may
 * play a broadcast sound.
 */
package app.data.livedata;

import android.app.Application;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.di.BaseApplication;

import java.util.concurrent.Executor;

import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.TransactionConfidence;
import org.bitcoinj.utils.Threading;

/**
 * LiveData object follow a single transaction
 */
public class ConfidenceLiveData extends LiveData<Transaction> implements TransactionConfidence.Listener {
    public final Application application;
    /**
     * Bound to the looper of the thread that constructs this object. LiveData's setValue must run
     * on the main thread, so the object has to be created there.
     */
    public final Handler handler = new Handler(Looper.myLooper());

    public boolean isRegistered = false;

    public ConfidenceLiveData(BaseApplication application) {
        this.application = application;
    }

    // Listens on the transaction's confidence via the user thread executor and pins the confidence object.
    public final void registerListener(Transaction tx) {
        // A no-op unless not yet registered, given a transaction, and it has active observers.
        if (!isRegistered && tx != null && hasActiveObservers()) {
            TransactionConfidence confidence = tx.getConfidence();
            Executor executor = Threading.USER_THREAD;
            confidence.addEventListener(executor, this);
            isRegistered = true;
        }
    }

    @Override
    public void onActive() {
        registerListener(getValue());
    }

    @Override
    public void onInactive() {
        Transaction transaction = getValue();
        if (isRegistered && transaction != null) {
            transaction.getConfidence().removeEventListener(this);
            isRegistered = false;
        }
    }

    @Override
    public void setValue(Transaction transaction) {
        // The listener must come off the old transaction first, or that transaction's confidence
        // changes would keep re-emitting the new value.
        Transaction transaction1 = getValue();
        if (isRegistered && transaction1 != null) {
            transaction1.getConfidence().removeEventListener(this);
            isRegistered = false;
        }

        super.setValue(transaction);

        registerListener(transaction);
    }

    @Override
    public void onConfidenceChanged(final TransactionConfidence confidence, ChangeReason reason) {
        handler.post(() -> {
            // super.setValue bypasses this class's setValue, so no detach and re-register happens
            // here.
            super.setValue(getValue());
            TransactionConfidence.ConfidenceType confidenceType = confidence.getConfidenceType();
            // A sound plays only when the set of peers changes while the transaction is still
            // pending.
            if (reason == ChangeReason.SEEN_PEERS && confidenceType == TransactionConfidence.ConfidenceType.PENDING) {
                int numBroadcastPeers = confidence.numBroadcastPeers();
                // play sound effect
                int resId = application.getResources()
                        .getIdentifier("send_coins_broadcast_" + numBroadcastPeers, "raw", application.getPackageName());
                if (resId > 0) {
                    RingtoneManager.getRingtone(application,
                            Uri.parse(new StringBuilder().append("android.resource://" + application.getPackageName()).append("/").append(resId)
                                    .toString())).play();
                }
            }
        });
    }
}
