// Stand-in for org.bitcoinj.core.DumpedPrivateKey under its obfuscated name: m = fromBase58, whose
// AddressFormatException comes as its stand-in c.
package v1.b.a;

import org.bitcoinj.core.AddressFormatException;
import org.bitcoinj.core.DumpedPrivateKey;
import org.bitcoinj.core.NetworkParameters;

public final class q {
    private q() {}

    public static DumpedPrivateKey m(NetworkParameters params, String base58) {
        try {
            return DumpedPrivateKey.fromBase58(params, base58);
        } catch (AddressFormatException e) {
            throw c.of(e);
        }
    }
}
