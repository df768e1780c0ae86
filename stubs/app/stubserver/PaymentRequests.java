// Stand-in for a merchant's BIP70 payment-request server (the "r" URL of a bitcoin: URI and the
// payment URL in the request), served under pay.example.com: GET /r?address=A&amount=SATOSHIS
// answers a payment request built from the query (one output paying amount to address, its
// payment URL pointing at /pay); POST /pay takes the payment message and acknowledges it.
package app.stubserver;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.bitcoin.protocols.payments.Protos;
import org.bitcoinj.core.Address;
import org.bitcoinj.core.Coin;
import org.bitcoinj.params.MainNetParams;
import org.bitcoinj.protocols.payments.PaymentProtocol;

final class PaymentRequests {
    static final String HOST = "pay.example.com";

    static MockResponse route(List<String> path, RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        if (path.equals(Collections.singletonList("r")) && url.queryParameter("address") != null) {
            Address address = Address.fromString(MainNetParams.get(), url.queryParameter("address"));
            Coin amount = Coin.valueOf(Long.parseLong(url.queryParameter("amount")));
            Protos.PaymentRequest paymentRequest = PaymentProtocol.createPaymentRequest(MainNetParams.get(), amount,
                    address, "payment request", "https://" + HOST + "/pay", null).build();
            return body(PaymentProtocol.MIMETYPE_PAYMENTREQUEST, paymentRequest.toByteArray());
        }
        if (path.equals(Collections.singletonList("pay")) && request.getMethod().equals("POST")) {
            try {
                Protos.Payment payment = Protos.Payment.parseFrom(request.getBody().readByteArray());
                return body(PaymentProtocol.MIMETYPE_PAYMENTACK, PaymentProtocol.createPaymentAck(payment, "thanks").toByteArray());
            } catch (IOException e) {
                return ApiServer.error(400, Collections.singletonMap("error", "not a payment"));
            }
        }
        return ApiServer.error(404, Collections.singletonMap("error", "not found"));
    }

    private static MockResponse body(String contentType, byte[] bytes) {
        return new MockResponse().setHeader("Content-Type", contentType).setBody(new Buffer().write(bytes));
    }
}
