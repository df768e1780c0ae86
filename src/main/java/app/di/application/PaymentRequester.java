package app.di.application;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;

import app.di.AppConstants;
import app.util.BluetoothUtil;

import com.blockchain.android.data.PaymentIntent;
import com.blockchain.explorer.R;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fetches a payment request and reports the result to a PaymentCallback. Results go through
 * handler, which is bound to the looper of the thread that built the requester. That thread must
 * have a Looper.
 */
public abstract class PaymentRequester {
    public static final Logger LOG = LoggerFactory.getLogger(PaymentRequester.class);

    public final Handler callerHandler;
    public final Handler handler;
    public final PaymentCallback callback;

    public PaymentRequester(Handler callerHandler, PaymentCallback callback) {
        this.callerHandler = callerHandler;
        this.handler = new Handler(Looper.myLooper());
        this.callback = callback;
    }

    /**
     * Posts instead of calling directly, so errors raised on any thread reach the callback on the
     * handler's thread.
     */
    public void postError(int errorResId, Object... messageArgs) {
        handler.post(() -> notifyError(errorResId, messageArgs));
    }

    public void notifyPaymentIntent(PaymentIntent paymentIntent) {
        callback.onPaymentIntent(paymentIntent);
    }

    public void notifyError(int errorResId, Object[] messageArgs) {
        callback.onError(errorResId, messageArgs);
    }

    public interface PaymentCallback {
        void onPaymentIntent(PaymentIntent paymentIntent);

        void onError(int error, Object... msgArgs);
    }

    public static final class HttpRequester extends PaymentRequester {
        public final String userAgent;

        public HttpRequester(Handler callerHandler, PaymentCallback callback, String userAgent) {
            super(callerHandler, callback);
            this.userAgent = userAgent;
        }

        /**
         * Requests the payment request at url. An IOException is reported through postError with
         * the exception message as the argument.
         */
        public void requestOverHttp(String url) {
            LOG.a("trying to request payment request from {}", url);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.i(url);
            requestBuilder.cacheControl(new CacheControl(true, false, -1, -1, false, false, false, -1, -1, false, false, false, null, null));
            Headers.Builder headers = new Headers.Builder();
            // Asks for the payment-request media type.
            headers.a("Accept", "application/bitcoin-paymentrequest");
            String thisUserAgent = userAgent;
            // The User-Agent header is optional and is left out when null.
            if (thisUserAgent != null) {
                headers.a("User-Agent", thisUserAgent);
            }
            requestBuilder.headers(headers.c());
            Call call = AppConstants.HttpClientProvider.newCall(requestBuilder.b());
            try {
                Response response = ((RealCall) call).b();
                if (response.b()) {
                    String contentType;
                    contentType = Response.a(response, "Content-Type", null, 2);
                    InputStream is = response.M.a();
                    new HttpResponseHandler(this, contentType, is).run();
                    is.close();
                } else {
                    int code = response.J;
                    String message = response.I;
                    LOG.B("got http error {}: {}", code, message);
                    // The status code and message become format arguments for error_http.
                    postError(R.string.error_http, code, message);
                }
            } catch (IOException x) {
                LOG.r("problem sending", x);
                postError(R.string.error_io, x.getMessage());
            }
        }
    }

    public static final class BluetoothRequester extends PaymentRequester {
        public final BluetoothAdapter adapter;

        public BluetoothRequester(Handler callerHandler, PaymentCallback callback, BluetoothAdapter adapter) {
            super(callerHandler, callback);
            this.adapter = adapter;
        }

        /**
         * Only the host part of the URL picks the device; it is converted to a Bluetooth address
         * first.
         */
        public void requestOverBluetooth(String url) {
            LOG.a("trying to request payment request from {}", url);
            String btMac = BluetoothUtil.toBluetoothAddress(BluetoothUtil.extractHost(url));
            BluetoothDevice device = adapter.getRemoteDevice(btMac);
            // try-with-resources closes the input stream, output stream and socket in reverse
            // order on every path.
            try (BluetoothSocket socket = device.createInsecureRfcommSocketToServiceRecord(BluetoothUtil.SERVICE_UUID); OutputStream os = socket.getOutputStream(); InputStream is = socket.getInputStream();) {
                socket.connect();
                LOG.a("connected to {}", url);
                CodedInputStream codedIs = CodedInputStream.newInstance(is);
                CodedOutputStream.OutputStreamEncoder codedOs = new CodedOutputStream.OutputStreamEncoder(os, 4096);
                codedOs.W(0);
                // A URL that is not a Bluetooth URL throws IllegalArgumentException out of this
                // method. Only IOException is turned into postError.
                if (!BluetoothUtil.isBluetoothUrl(url)) {
                    throw new IllegalArgumentException(url);
                }
                // only the path part of the URL is sent to the device
                int pathIndex = url.indexOf('/');
                // With no slash the root path "/" is sent. For "x/y" the value sent is "/y".
                codedOs.d0(pathIndex != -1 ? url.substring(pathIndex) : "/");
                codedOs.o0();
                int code = codedIs.v();
                // On 200 the response is handed on as a payment request. Any other code is
                // reported as error_bluetooth with the code as its argument.
                if (code == 200) {
                    new BluetoothResponseHandler(this, "application/bitcoin-paymentrequest", codedIs.o().N()).run();
                } else {
                    LOG.a("got bluetooth error {}", code);
                    postError(R.string.error_bluetooth, code);
                }
            } catch (IOException x) {
                LOG.r("problem sending", x);
                postError(R.string.error_io, x.getMessage());
            }
        }
    }
}
