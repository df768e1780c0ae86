package app.di;

import app.network.api.ApiHosts;

import java.util.concurrent.TimeUnit;

import org.bitcoinj.core.Context;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.params.MainNetParams;

/**
 * The wallet's network, the bitcoinj context that each wallet thread takes on, and the HTTP client
 * that the wallet's requests (exchange rates) start from.
 */
public final class AppConstants {
    public static final NetworkParameters NETWORK_PARAMETERS = MainNetParams.get();

    public static final Context CONTEXT = new Context(NETWORK_PARAMETERS);

    /** Lower-case hex, as transactions are written in text. */
    public static final Hex HEX = new Hex();

    /** Guava's lower-case base16 encoding (BaseEncoding): a = decode. */
    public static final class Hex {
        public byte[] a(CharSequence text) {
            return org.bitcoinj.core.Utils.HEX.decode(text);
        }
    }

    /**
     * Callers take its builder (c()) and add their own settings; requests go through ApiHosts.
     */
    public static final t1.d0 HTTP_CLIENT = new t1.d0(new t1.d0.a()
            .a(ApiHosts.INTERCEPTOR)
            .b(15, TimeUnit.SECONDS)
            .d(15, TimeUnit.SECONDS)
            .e(15, TimeUnit.SECONDS));

    /** The least amount an output may pay: less is dust that the network does not relay. */
    public static final org.bitcoinj.core.Coin minimumAmount = org.bitcoinj.core.Transaction.MIN_NONDUST_OUTPUT;

    private AppConstants() {}
}
