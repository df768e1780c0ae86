package app.util

import java.math.BigInteger

/**
 * Reads the Base43 text that QR codes carry binary data in (the characters of a QR code's compact
 * alphanumeric mode; see com.blockchain.android.util.Qr, which writes it).
 */
object StringDecoder {
    private const val BASE43 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ$*+-./:"

    /** The bytes that [text] spells, big-endian, each leading "0" a leading zero byte. */
    @JvmStatic
    fun decode(text: String): ByteArray {
        var value = BigInteger.ZERO
        val radix = BigInteger.valueOf(BASE43.length.toLong())
        for (char in text) {
            val digit = BASE43.indexOf(char)
            require(digit >= 0) { "not a Base43 character: $char" }
            value = value.multiply(radix).add(BigInteger.valueOf(digit.toLong()))
        }
        val leadingZeros = text.takeWhile { it == BASE43[0] }.length
        val bytes = value.toByteArray().let { if (it[0].toInt() == 0) it.copyOfRange(1, it.size) else it }
        return ByteArray(leadingZeros) + bytes
    }
}
