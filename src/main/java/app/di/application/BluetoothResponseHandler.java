/*
 * Receives the parsed outcome of a Bluetooth payment request reply and reposts it onto the
 * requester's handler, either as a payment intent or as an error resource with arguments. The
 * requester's PaymentCallback therefore runs on that handler's thread.
 */
package app.di.application;

import app.request.ResponseHandler;

import com.blockchain.android.data.PaymentIntent;

public class BluetoothResponseHandler extends ResponseHandler {

    public final PaymentRequester.BluetoothRequester requester;

    public BluetoothResponseHandler(PaymentRequester.BluetoothRequester requester, String contentType, byte[] content) {
        super(contentType, content);
        this.requester = requester;
    }

    @Override
    public void onPaymentIntent(PaymentIntent paymentIntent) {
        PaymentRequester.LOG.info("received {} via bluetooth", paymentIntent);
        requester.handler.post(() -> requester.notifyPaymentIntent(paymentIntent));
    }

    @Override
    public void onError(int errorResId, Object... messageArgs) {
        requester.handler.post(() -> requester.notifyError(errorResId, messageArgs));
    }
}
