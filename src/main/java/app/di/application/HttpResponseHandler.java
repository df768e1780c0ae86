/*
 * Receives the outcome of reading an HTTP payment request response stream and reposts it onto the
 * requester's handler, either as a payment intent or as an error resource with arguments. The
 * PaymentCallback then runs on that handler's thread rather than on the thread doing the network
 * read.
 */
package app.di.application;

import app.request.StreamResponseHandler;

import com.blockchain.android.data.PaymentIntent;

import java.io.InputStream;

public class HttpResponseHandler extends StreamResponseHandler {

    public final PaymentRequester.HttpRequester requester;

    public HttpResponseHandler(PaymentRequester.HttpRequester requester, String contentType, InputStream is) {
        super(contentType, is);
        this.requester = requester;
    }

    @Override
    public void onPaymentIntent(PaymentIntent paymentIntent) {
        PaymentRequester.LOG.info("received {} via http", paymentIntent);
        requester.handler.post(() -> requester.notifyPaymentIntent(paymentIntent));
    }

    @Override
    public void onError(int errorResId, Object... messageArgs) {
        requester.handler.post(() -> requester.notifyError(errorResId, messageArgs));
    }
}
