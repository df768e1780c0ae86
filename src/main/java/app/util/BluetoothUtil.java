package app.util;

import android.bluetooth.BluetoothAdapter;

import java.util.Locale;
import java.util.UUID;

/**
 * Bluetooth payment-request URLs: "bt:" followed by the device's MAC address without colons, then
 * an optional path ("bt:0123456789AB/request"); and the device's address as the wallet settings
 * show it.
 */
public final class BluetoothUtil {
    /** The RFCOMM service that payment requests and payments are exchanged over. */
    public static final UUID SERVICE_UUID = UUID.fromString("3357a7bb-762d-464a-8d7e-1d9ba0e43b39");

    private static final String BLUETOOTH_SCHEME = "bt:";

    /** What Android (6 and later) gives apps in place of the adapter's address. */
    private static final String HIDDEN_ADDRESS = "02:00:00:00:00:00";

    private BluetoothUtil() {}

    public static boolean isBluetoothUrl(String url) {
        return url != null && url.toLowerCase(Locale.US).startsWith(BLUETOOTH_SCHEME);
    }

    /** The part of a Bluetooth URL between the scheme and the path: the compressed MAC. */
    public static String extractHost(String url) {
        String rest = url.substring(BLUETOOTH_SCHEME.length());
        int slash = rest.indexOf('/');
        return slash != -1 ? rest.substring(0, slash) : rest;
    }

    /** "0123456789AB" as "01:23:45:67:89:AB". */
    public static String toBluetoothAddress(String compressedMac) {
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < compressedMac.length(); i += 2) {
            if (i > 0) {
                mac.append(':');
            }
            mac.append(compressedMac, i, Math.min(i + 2, compressedMac.length()));
        }
        return mac.toString().toUpperCase(Locale.US);
    }

    /** The MAC address of the device that a Bluetooth URL names. */
    public static String find(String url) {
        return toBluetoothAddress(extractHost(url));
    }

    /** The adapter's address, null when Android hides it. */
    public static String getAddress(BluetoothAdapter adapter) {
        String address = adapter.getAddress();
        return address != null && !address.equals(HIDDEN_ADDRESS) ? address : null;
    }

    /** "AA:BB:CC:DD:EE:FF" as "aabbccddeeff"; a group that is not a hex byte throws. */
    public static String compressMac(String mac) {
        StringBuilder compressed = new StringBuilder();
        for (String group : mac.split(":")) {
            int value = Integer.parseInt(group, 16);
            if (value < 0 || value > 0xff) {
                throw new IllegalArgumentException(mac);
            }
            compressed.append(String.format(Locale.US, "%02x", value));
        }
        return compressed.toString();
    }

    /** The same as {@link #toBluetoothAddress}, under the name the wallet settings call. */
    public static String decompressMac(String compressedMac) {
        return toBluetoothAddress(compressedMac);
    }
}
