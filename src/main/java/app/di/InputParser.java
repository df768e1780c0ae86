package app.di;

import com.blockchain.android.data.PaymentIntent;

import app.resources.Strings;

import java.util.List;
import java.util.regex.Pattern;

import org.bitcoin.protocols.payments.Protos;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.protocols.payments.PaymentProtocol;
import org.bitcoinj.protocols.payments.PaymentProtocolException;
import org.bitcoinj.protocols.payments.PaymentSession;
import org.slf4j.LoggerFactory;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * The kinds of scanned text that are not a bitcoin: URI: a transaction as QR text (Base43 behind
 * the "Z"/"-" mark that Qr.encodeCompressBinary writes) or as hex; and the parser of one scanned
 * text, whose subclass takes the payment it finds or the error.
 */
public abstract class InputParser {
    public static final v1.f.b log = new v1.f.b(LoggerFactory.getLogger(InputParser.class));

    public static final Pattern ENCODED_TRANSACTION_PATTERN = Pattern.compile("[Z\\-][0-9A-Z$*+\\-./:]{100,}");

    public static final Pattern HEX_TRANSACTION_PATTERN = Pattern.compile("[0-9a-f]{100,}");

    public abstract static class StringInputParser extends InputParser {
        public final String input;

        public StringInputParser(String input) {
            this.input = input;
        }

        public abstract void onPaymentIntent(PaymentIntent intent);

        public abstract void onError(int messageResId, Object... messageArgs);

        public void onUnrecognizedInput(String input) {
            onError(Strings.input_parser_cannot_classify, input);
        }

        /**
         * A BIP70 payment request: its outputs, memo, payment URL and payee data, with the payee's
         * name when the request is signed by a certificate that the trust store verifies. A request
         * for another network, an expired one, or one that does not parse is a d_2; a signature that
         * does not verify, its h.
         */
        public void parsePaymentRequest(byte[] serialized) throws v1.b.e.a.d_2 {
            try {
                Protos.PaymentRequest request = Protos.PaymentRequest.parseFrom(serialized);
                PaymentSession session = new PaymentSession(request, true, null);
                if (!AppConstants.NETWORK_PARAMETERS.equals(session.getNetworkParameters())) {
                    throw new PaymentProtocolException.InvalidNetwork("cannot handle payment request network: "
                            + session.getNetworkParameters());
                }
                if (session.isExpired()) {
                    throw new PaymentProtocolException.Expired("payment details expired: " + session.getExpires());
                }
                List<PaymentProtocol.Output> sessionOutputs = session.getOutputs();
                PaymentIntent.Output[] outputs = new PaymentIntent.Output[sessionOutputs.size()];
                for (int i = 0; i < outputs.length; i++) {
                    outputs[i] = new PaymentIntent.Output(sessionOutputs.get(i).amount, sessionOutputs.get(i).scriptData);
                }
                PaymentProtocol.PkiVerificationData verification = session.pkiVerificationData;
                onPaymentIntent(new PaymentIntent(PaymentIntent.Standard.BIP70,
                        verification != null ? verification.displayName : null, outputs, session.getMemo(),
                        session.getPaymentUrl(), session.getMerchantData(), null,
                        Sha256Hash.hash(serialized)));
            } catch (InvalidProtocolBufferException e) {
                throw new v1.b.e.a.d_2(e.getMessage());
            } catch (PaymentProtocolException e) {
                throw v1.b.e.a.d_2.of(e);
            }
        }
    }
}
