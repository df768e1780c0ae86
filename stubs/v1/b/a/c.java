// Stand-in for org.bitcoinj.core.AddressFormatException under its obfuscated name, with e = its
// WrongNetwork. It is an AddressFormatException itself; the stand-ins that parse (b.q, q.m and
// v1.b.b.a.m) throw it in place of the library's, so that catches of these names take it.
package v1.b.a;

import org.bitcoinj.core.AddressFormatException;

public class c extends AddressFormatException {
    public c(String message) {
        super(message);
    }

    public static final class e extends c {
        public e(String message) {
            super(message);
        }
    }

    /** The stand-in for the library's exception, WrongNetwork as e. */
    public static c of(AddressFormatException exception) {
        c stand = exception instanceof AddressFormatException.WrongNetwork
                ? new e(exception.getMessage()) : new c(exception.getMessage());
        stand.initCause(exception);
        return stand;
    }
}
