/*
 * Fetches a payment request over HTTP or over a Bluetooth RFCOMM link and routes the result to a
 * PaymentCallback. Each subclass performs a blocking exchange and hands the reply to a response
 * handler. That handler reposts the parsed intent or error through the requester's own Handler,
 * and failures found here go through postError the same way. The Handler is bound to the looper of
 * the thread that constructs the requester, so the posted callbacks run on that thread.
 */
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PaymentRequester {
    public static final Logger LOG = LoggerFactory.getLogger(PaymentRequester.class);

    public final Handler callerHandler;
    public final Handler handler;
    public final PaymentCallback callback;

    public PaymentRequester(Handler callerHandler, PaymentCallback callback) {
        this.callerHandler = callerHandler;
        // Looper.myLooper() returns the constructing thread's looper, so the requester must be
        // built on a thread that has one.
        this.handler = new Handler(Looper.myLooper());
        this.callback = callback;
    }

    /**
     * Used for failures detected in this class, so the callback still runs on the handler's thread
     * and not on the thread doing the request.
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
         * Runs the HTTP call synchronously with execute(), so it must be called off the main
         * thread. A 2xx reply is parsed; any other status posts error_http with the code and
         * message, and an I/O failure posts error_io with the exception message.
         */
        public void requestOverHttp(String url) {
            LOG.info("trying to request payment request from {}", url);
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            // no-cache makes the client revalidate with the server instead of answering from a
            // cached payment request.
            requestBuilder.cacheControl(new CacheControl.Builder().noCache().build());
            Headers.Builder headers = new Headers.Builder();
            headers.add("Accept", "application/bitcoin-paymentrequest");
            String thisUserAgent = userAgent;
            if (thisUserAgent != null) {
                headers.add("User-Agent", thisUserAgent);
            }
            requestBuilder.headers(headers.build());
            Call call = AppConstants.HTTP_CLIENT.newCall(requestBuilder.build());
            // try-with-resources closes the response, and the body with it, on every path out of
            // the block.
            try (Response response = call.execute()) {
                if (response.isSuccessful()) {
                    String contentType;
                    contentType = response.header("Content-Type");
                    InputStream is = response.body().byteStream();
                    new HttpResponseHandler(this, contentType, is).run();
                    is.close();
                } else {
                    int code = response.code();
                    String message = response.message();
                    LOG.info("got http error {}: {}", code, message);
                    postError(R.string.error_http, code, message);
                }
            } catch (IOException x) {
                LOG.info("problem sending", x);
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
         * Resolves the URL's host to a Bluetooth device address and connects over an insecure
         * RFCOMM socket to the service UUID. It then exchanges protobuf-coded values: the request
         * path goes out, a status code comes back, and on 200 the payment request bytes follow.
         */
        public void requestOverBluetooth(String url) {
            LOG.info("trying to request payment request from {}", url);
            String btMac = BluetoothUtil.toBluetoothAddress(BluetoothUtil.extractHost(url));
            BluetoothDevice device = adapter.getRemoteDevice(btMac);
            // The socket and both streams close in reverse order, input stream first, when the
            // block ends or throws.
            try (BluetoothSocket socket = device.createInsecureRfcommSocketToServiceRecord(BluetoothUtil.SERVICE_UUID); OutputStream os = socket.getOutputStream(); InputStream is = socket.getInputStream();) {
                socket.connect();
                LOG.info("connected to {}", url);
                CodedInputStream codedIs = CodedInputStream.newInstance(is);
                CodedOutputStream codedOs = CodedOutputStream.newInstance(os, 4096);
                codedOs.writeInt32NoTag(0);
                if (!BluetoothUtil.isBluetoothUrl(url)) {
                    // This is not an IOException, so it escapes the catch below and reaches the
                    // caller instead of the callback.
                    throw new IllegalArgumentException(url);
                }
                // only the path part of the URL is sent to the device
                int pathIndex = url.indexOf('/');
                // The path starts at the first '/': a URL whose first slash comes just before pay
                // sends "/pay", and a URL with no slash sends "/".
                codedOs.writeStringNoTag(pathIndex != -1 ? url.substring(pathIndex) : "/");
                // Flushing pushes the 4096-byte buffer onto the socket before the read below
                // blocks waiting for the reply.
                codedOs.flush();
                int code = codedIs.readInt32();
                if (code == 200) {
                    // readBytes reads one length-prefixed block, which becomes the payment request
                    // content for the handler.
                    new BluetoothResponseHandler(this, "application/bitcoin-paymentrequest", codedIs.readBytes().toByteArray()).run();
                } else {
                    LOG.info("got bluetooth error {}", code);
                    postError(R.string.error_bluetooth, code);
                }
            } catch (IOException x) {
                LOG.info("problem sending", x);
                postError(R.string.error_io, x.getMessage());
            }
        }
    }
}
