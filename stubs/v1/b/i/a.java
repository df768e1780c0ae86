// Stand-in for org.bitcoinj.uri.BitcoinURI under its obfuscated name: ctor(params, String) parses
// (its BitcoinURIParseException comes as the stand-in b), a_5 = parameterMap (the address under
// "address", as the Address stand-in), a(params, address, amount, label, message) =
// convertToBitcoinURI. BitcoinURI is final to its parameter map, so this holds the real one in `uri`.
package v1.b.i;

import java.util.HashMap;
import java.util.Map;

import org.bitcoinj.core.Coin;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.uri.BitcoinURI;
import org.bitcoinj.uri.BitcoinURIParseException;

public final class a {
    public final BitcoinURI uri;
    public final Map<String, Object> a_5 = new HashMap<>();

    public a(NetworkParameters params, String input) throws b {
        try {
            uri = new BitcoinURI(params, input);
        } catch (BitcoinURIParseException e) {
            b stand = new b(e.getMessage());
            stand.initCause(e);
            throw stand;
        }
        if (uri.getAddress() != null) {
            a_5.put("address", v1.b.a.b.of(uri.getAddress()));
        }
    }

    public static String a(NetworkParameters params, String address, Coin amount, String label, String message) {
        return BitcoinURI.convertToBitcoinURI(params, address, amount, label, message);
    }
}
