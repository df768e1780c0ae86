// Stand-in for org.bitcoinj.protocols.payments.PaymentProtocolException under its obfuscated name,
// with h = its PkiVerificationException. It is a PaymentProtocolException itself; InputParser throws
// it in place of the library's, so that catches of these names take it.
package v1.b.e.a;

import org.bitcoinj.protocols.payments.PaymentProtocolException;

public class d_2 extends PaymentProtocolException {
    public d_2(String message) {
        super(message);
    }

    public static final class h extends d_2 {
        public h(String message) {
            super(message);
        }
    }

    /** The stand-in for the library's exception, PkiVerificationException as h. */
    public static d_2 of(PaymentProtocolException exception) {
        d_2 stand = exception instanceof PaymentProtocolException.PkiVerificationException
                ? new h(exception.getMessage()) : new d_2(exception.getMessage());
        stand.initCause(exception);
        return stand;
    }
}
