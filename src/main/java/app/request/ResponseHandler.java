/*
 * run passes the bytes given at construction to handle, and a subclass may call handle with other
 * bytes instead. handle stops at the first problem: a wrong content type, bytes that do not parse
 * as a PaymentRequest, or an expired session each reach onError with the same message resource.
 * Otherwise onPaymentIntent receives a single intent built from the parsed session.
 */
package app.request;

import com.blockchain.android.data.PaymentIntent;
import com.blockchain.explorer.R;

import java.util.ArrayList;
import java.util.List;

import org.bitcoin.protocols.payments.Protos;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.protocols.payments.PaymentProtocol;
import org.bitcoinj.protocols.payments.PaymentProtocolException;
import org.bitcoinj.protocols.payments.PaymentSession;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reads a fetched payment request (content type "application/bitcoin-paymentrequest") into a
 * BIP70 payment intent and hands it to onPaymentIntent; anything else goes to onError.
 */
public abstract class ResponseHandler implements Runnable {
    public final String contentType;
    public final byte[] content;

    public ResponseHandler(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public void run() {
        handle(content);
    }

    public void handle(byte[] content) {
        // A null contentType also fails here, so onError receives "unexpected content type: null".
        if (!PaymentProtocol.MIMETYPE_PAYMENTREQUEST.equals(contentType)) {
            onError(R.string.input_parser_invalid_paymentrequest, "unexpected content type: " + contentType);
            return;
        }
        try {
            PaymentSession session = PaymentProtocol.parsePaymentRequest(Protos.PaymentRequest.parseFrom(content));
            // Expired is a PaymentProtocolException, so an expired request goes down the same
            // catch as a parse failure.
            if (session.isExpired())
                throw new PaymentProtocolException.Expired("payment request has expired");
            List<PaymentIntent.Output> outputs = new ArrayList<>();
            // Each output keeps its amount and script bytes, in the order the session lists them.
            for (PaymentProtocol.Output output : session.getOutputs()) {
                outputs.add(new PaymentIntent.Output(output.amount, output.scriptData));
            }
            // The last argument is the SHA-256 hash of the raw request bytes exactly as received,
            // not of the parsed message.
            onPaymentIntent(new PaymentIntent(PaymentIntent.Standard.BIP70, null,
                    outputs.toArray(new PaymentIntent.Output[0]), session.getMemo(), session.getPaymentUrl(),
                    session.getMerchantData(), null, Sha256Hash.hash(content)));
        } catch (InvalidProtocolBufferException | PaymentProtocolException x) {
            onError(R.string.input_parser_invalid_paymentrequest, x.getMessage());
        }
    }

    public abstract void onPaymentIntent(PaymentIntent paymentIntent);

    public abstract void onError(int errorResId, Object... messageArgs);
}
