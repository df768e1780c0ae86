package app.util;

import java.util.Locale;
import java.util.UUID;

/**
 * Bluetooth payment-request URLs: "bt:" followed by the device's MAC address without colons, then
 * an optional path ("bt:0123456789AB/request").
 */
public final class BluetoothUtil {
    /** The RFCOMM service that payment requests and payments are exchanged over. */
    public static final UUID SERVICE_UUID = UUID.fromString("3357a7bb-762d-464a-8d7e-1d9ba0e43b39");

    private static final String BLUETOOTH_SCHEME = "bt:";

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
}
