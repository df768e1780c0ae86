// Stand-in for org.bitcoinj.core.LegacyAddress under its obfuscated name: the Address stand-in b
// made from a legacy (base58) address; z = fromKey.
package v1.b.a;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;

public class d0 extends b {
    d0(LegacyAddress address) {
        super(address);
    }

    public static d0 z(NetworkParameters params, ECKey key) {
        return new d0(LegacyAddress.fromKey(params, key));
    }
}
