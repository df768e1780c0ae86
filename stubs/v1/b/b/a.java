// Stand-in for org.bitcoinj.crypto.BIP38PrivateKey under its obfuscated name: m = fromBase58, whose
// AddressFormatException comes as its stand-in v1.b.a.c.
package v1.b.b;

import org.bitcoinj.core.AddressFormatException;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.crypto.BIP38PrivateKey;

public final class a {
    private a() {}

    public static BIP38PrivateKey m(NetworkParameters params, String base58) {
        try {
            return BIP38PrivateKey.fromBase58(params, base58);
        } catch (AddressFormatException e) {
            throw v1.b.a.c.of(e);
        }
    }
}
