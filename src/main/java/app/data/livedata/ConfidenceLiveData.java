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

/**
 * LiveData object follow a single transaction
 */
public class ConfidenceLiveData extends LiveData<Transaction> implements TransactionConfidence.Listener {
    public final Application application;
    public final Handler handler = new Handler(Looper.myLooper());

    /**
     * Prevents adding the listener twice and removing it when it was never added.
     */
    public boolean isRegistered = false;

    public ConfidenceLiveData(BaseApplication application) {
        this.application = application;
    }

    // Listens on the transaction's confidence via the user thread executor and pins the confidence object.
    public final void registerListener(Transaction tx) {
        // A no-op unless not yet registered, given a transaction, and i() returns true.
        if (!isRegistered && tx != null && i()) {
            TransactionConfidence confidence = tx.x();
            Executor executor = v1.b.j.h.a;
            confidence.e.addIfAbsent(new v1.b.j.g<>(this, executor));
            TransactionConfidence.a.add(confidence);
            isRegistered = true;
        }
    }

    @Override
    public void l() {
        registerListener(h());
    }

    @Override
    public void m() {
        Transaction transaction = h();
        if (isRegistered && transaction != null) {
            transaction.x().i(this);
            isRegistered = false;
        }
    }

    @Override
    public void p(Transaction transaction) {
        // Detach from the old transaction before replacing the value, or the listener would stay
        // on it while following the new one.
        Transaction transaction1 = h();
        if (isRegistered && transaction1 != null) {
            transaction1.x().i(this);
            isRegistered = false;
        }

        super.p(transaction);

        // Attach only after the value is set.
        registerListener(transaction);
    }

    @Override
    public void a(final TransactionConfidence confidence, ChangeReason reason) {
        // Callbacks are moved to the handler's looper, the one current when this object was built.
        handler.post(() -> {
            // super.p bypasses this class's p, so no detach and re-register happens here.
            super.p(h());
            TransactionConfidence.b confidenceType = confidence.b();
            if (reason == ChangeReason.SEEN_PEERS && confidenceType == TransactionConfidence.b.PENDING) {
                int numBroadcastPeers = confidence.g();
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
