// Stand-in for the Play Billing library 3.x's service connection (BillingClientImpl's inner
// connection class) under its obfuscated name: a_5 = its lock, b = disconnected, I = the state
// listener of startConnection. No billing service exists to bind to, so it is never bound.
package d.c.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;

public final class s implements ServiceConnection {
    public final Object a_5 = new Object();
    public boolean b;
    public BillingClientStateListener I;

    public s(BillingClientStateListener listener) {
        this.I = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        BillingClientStateListener listener;
        synchronized (a_5) {
            listener = b ? null : I;
        }
        if (listener != null) listener.onBillingServiceDisconnected();
    }
}
