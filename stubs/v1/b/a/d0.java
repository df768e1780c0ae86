// Stand-in for org.bitcoinj.core.LegacyAddress under its obfuscated name: the Address stand-in b
// made from a legacy (base58) address.
package v1.b.a;

import org.bitcoinj.core.LegacyAddress;

public class d0 extends b {
    d0(LegacyAddress address) {
        super(address);
    }
}
