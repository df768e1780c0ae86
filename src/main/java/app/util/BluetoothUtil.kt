package app.util

import android.bluetooth.BluetoothAdapter

/**
 * The device's Bluetooth address as the wallet shows it in its settings.
 */
object BluetoothUtil {
    /** What Android (6 and later) gives apps in place of the adapter's address. */
    private const val HIDDEN_ADDRESS = "02:00:00:00:00:00"

    /** The adapter's address, null when Android hides it. */
    @JvmStatic
    fun getAddress(adapter: BluetoothAdapter): String? = adapter.address?.takeIf { it != HIDDEN_ADDRESS }

    /** AA:BB:CC:DD:EE:FF as aabbccddeeff; a group that is not a hex byte throws. */
    @JvmStatic
    fun compressMac(mac: String): String =
        mac.split(':').joinToString("") { "%02x".format(it.toInt(16).also { b -> require(b in 0..0xff) }) }

    /** aabbccddeeff as AA:BB:CC:DD:EE:FF. */
    @JvmStatic
    fun decompressMac(compressed: String): String = compressed.uppercase().chunked(2).joinToString(":")
}
