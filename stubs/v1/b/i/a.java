// Stand-in for org.bitcoinj.uri.BitcoinURI under its obfuscated name: a(params, address, amount,
// label, message) = convertToBitcoinURI.
package v1.b.i;

import org.bitcoinj.core.Coin;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.uri.BitcoinURI;

public final class a {
    private a() {}

    public static String a(NetworkParameters params, String address, Coin amount, String label, String message) {
        return BitcoinURI.convertToBitcoinURI(params, address, amount, label, message);
    }
}
