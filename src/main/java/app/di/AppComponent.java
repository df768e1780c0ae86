package app.di;

import android.content.SharedPreferences;

import org.bitcoinj.utils.MonetaryFormat;

/**
 * The wallet's settings, read from the default shared preferences: the coin precision and the
 * exchange currency.
 */
public final class AppComponent {
    public final SharedPreferences sharedPreferences;

    public AppComponent(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * BTC with exactly the number of decimals that "btc_precision" holds, 2 when unset.
     */
    public MonetaryFormat getMonetaryFormat() {
        int decimals = Integer.parseInt(sharedPreferences.getString("btc_precision", "2"));
        return MonetaryFormat.BTC.minDecimals(decimals).optionalDecimals().noCode();
    }

    /**
     * The settings themselves, as the wallet screens read them.
     */
    public SharedPreferences getPrefs() {
        return sharedPreferences;
    }

    /**
     * The format of BTC amounts on the wallet screens: {@link #getMonetaryFormat()}.
     */
    public MonetaryFormat getBtcFormat() {
        return getMonetaryFormat();
    }

    /**
     * The web block explorer that the wallet opens transactions in ("block_explorer"), a base to
     * which "tx/" and the hash are appended.
     */
    public android.net.Uri getBlockExplorer() {
        return android.net.Uri.parse(sharedPreferences.getString("block_explorer", "https://www.blockchain.com/btc/"));
    }

    /**
     * The scrypt iterations of the key that a spending PIN derives: bitcoinj's default.
     */
    public int getIterationCount() {
        return (int) new org.bitcoinj.crypto.KeyCrypterScrypt().getScryptParameters().getN();
    }

    /**
     * The code of the currency picked for exchange rates, null when none is picked.
     */
    public String getExchangeCurrencyCode() {
        return sharedPreferences.getString("exchange_currency", null);
    }

    /**
     * The peers that the wallet trusts ("trusted_peer": host or host:port, several apart by spaces
     * or commas); with any set, the blockchain service connects to them alone.
     */
    public java.util.Set<d.g.c.f.a> getTrustedPeers() {
        java.util.Set<d.g.c.f.a> peers = new java.util.LinkedHashSet<>();
        for (String peer : sharedPreferences.getString("trusted_peer", "").trim().split("[\\s,]+")) {
            if (!peer.isEmpty()) {
                peers.add(new d.g.c.f.a(com.google.common.net.HostAndPort.fromString(peer)));
            }
        }
        return peers;
    }

    /** How the wallet syncs ("sync_mode"): with a bloom filter on the connection, or full blocks. */
    public enum SyncMode {
        CONNECTION_FILTER, FULL
    }

    /** The name the user gives to the payments they request ("own_name"), null when none is set. */
    public String getOwnName() {
        String name = sharedPreferences.getString("own_name", "").trim();
        return name.isEmpty() ? null : name;
    }

    /** The Bluetooth address the adapter last gave ("last_bluetooth_address"), null when none. */
    public String getDeviceAddress() {
        return sharedPreferences.getString("last_bluetooth_address", null);
    }

    /** The Bluetooth address the user entered ("bluetooth_address"), null when none. */
    public String getBluetoothAddress() {
        return sharedPreferences.getString("bluetooth_address", null);
    }
}
