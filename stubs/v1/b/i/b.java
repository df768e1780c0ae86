// Stand-in for org.bitcoinj.uri.BitcoinURIParseException under its obfuscated name.
package v1.b.i;

import org.bitcoinj.uri.BitcoinURIParseException;

public class b extends BitcoinURIParseException {
    public b(String message) {
        super(message);
    }
}
