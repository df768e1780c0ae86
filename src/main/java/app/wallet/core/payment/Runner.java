/*
 * Builds an HTTP POST of the serialized payment and sends it asynchronously through the shared
 * OkHttp client. The reply becomes one listener call: result(true) for a parsable ACK, fail with
 * the status for a non-2xx reply, or fail with the IO message for a network or parse error. run
 * returns as soon as the call is queued.
 */
package app.wallet.core.payment;

import app.di.AppConstants;

import com.blockchain.explorer.R;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.bitcoin.protocols.payments.Protos;
import org.bitcoinj.protocols.payments.PaymentProtocol;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Posts a payment message to the request's payment URL and reports whether the payee acknowledged
 * it. The call runs on OkHttp's threads; the listener hears on the request's handler.
 */
public final class Runner implements Runnable {
    private static final Logger LOG = LoggerFactory.getLogger(Runner.class);

    public final ValueSelector.Request request;
    public final Protos.Payment payment;

    public Runner(ValueSelector.Request request, Protos.Payment payment) {
        this.request = request;
        this.payment = payment;
    }

    @Override
    public void run() {
        LOG.info("trying to send tx to {}", request.url);
        // The Accept header asks for an ACK, and the body carries the payment in the BIP70 payment
        // media type.
        Request.Builder builder = new Request.Builder()
                .url(request.url)
                .header("Accept", PaymentProtocol.MIMETYPE_PAYMENTACK)
                .post(RequestBody.create(payment.toByteArray(), MediaType.get(PaymentProtocol.MIMETYPE_PAYMENT)));
        if (request.userAgent != null) {
            builder.header("User-Agent", request.userAgent);
        }
        AppConstants.HTTP_CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response on every path, including the early return, releases its
                // connection.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        LOG.info("got http error {}: {}", r.code(), r.message());
                        request.fail(R.string.error_http, r.code(), r.message());
                        return;
                    }
                    InputStream is = r.body().byteStream();
                    // A payment ACK that parses is the payee's acknowledgement.
                    PaymentProtocol.parsePaymentAck(Protos.PaymentACK.parseFrom(is));
                    LOG.info("received ack via http");
                    request.result(true);
                } catch (IOException x) {
                    // Errors in reading or parsing the body share the network-failure report.
                    onFailure(call, x);
                }
            }

            @Override
            public void onFailure(Call call, IOException x) {
                LOG.info("problem sending", x);
                request.fail(R.string.error_io, x.getMessage());
            }
        });
    }
}
