// Stand-in for org.bitcoinj.wallet.WalletFiles under its obfuscated name: b = its wallet (the
// library's private field; getWallet()). Wallet.autosaveToFile makes the WalletFiles and keeps it,
// so this holds the one it returns.
package v1.b.k;

import org.bitcoinj.wallet.Wallet;
import org.bitcoinj.wallet.WalletFiles;

public final class e0 {
    public final Wallet b;

    public e0(WalletFiles files) {
        this.b = files.getWallet();
    }
}
