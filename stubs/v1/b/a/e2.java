// Stand-in for org.bitcoinj.core.VersionMessage under its obfuscated name: w = toStringServices.
package v1.b.a;

import org.bitcoinj.core.VersionMessage;

public final class e2 {
    private e2() {
    }

    public static String w(long services) {
        return VersionMessage.toStringServices(services);
    }
}
