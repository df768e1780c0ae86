package app.wallet.core.payment;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;

/**
 * Where a direct payment (a BIP70 payment message) goes: back over HTTP to the request's payment
 * URL, or over Bluetooth to the device it came from. The listener hears on the handler's thread.
 */
public final class ValueSelector {
    private ValueSelector() {}

    public interface Listener {
        /** ack: whether the payee acknowledged the payment. */
        void onResult(boolean ack);

        void onFail(int messageResId, Object... messageArgs);
    }

    public static class Target {
        public final Handler handler;
        public final Listener listener;

        Target(Handler handler, Listener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        public void result(boolean ack) {
            handler.post(() -> listener.onResult(ack));
        }

        public void fail(int messageResId, Object... messageArgs) {
            handler.post(() -> listener.onFail(messageResId, messageArgs));
        }
    }

    public static final class Request extends Target {
        public final String url;
        public final String userAgent;

        public Request(Handler handler, Listener listener, String url, String userAgent) {
            super(handler, listener);
            this.url = url;
            this.userAgent = userAgent;
        }
    }

    public static final class Bluetooth extends Target {
        public final BluetoothAdapter adapter;
        public final String mac;

        public Bluetooth(Handler handler, Listener listener, BluetoothAdapter adapter, String mac) {
            super(handler, listener);
            this.adapter = adapter;
            this.mac = mac;
        }
    }
}
