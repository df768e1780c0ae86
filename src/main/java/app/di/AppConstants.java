package app.di;

import org.bitcoinj.core.Context;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.params.MainNetParams;

/**
 * The wallet's network, and the bitcoinj context that each wallet thread takes on.
 */
public final class AppConstants {
    public static final NetworkParameters NETWORK_PARAMETERS = MainNetParams.get();

    public static final Context CONTEXT = new Context(NETWORK_PARAMETERS);

    private AppConstants() {}
}
