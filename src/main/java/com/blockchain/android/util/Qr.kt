package com.blockchain.android.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.math.BigInteger
import app.util.StringDecoder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * QR codes of the wallet: a bitmap of a text, and the compact text form of binary data
 * (transactions) that fits a QR code.
 */
object Qr {
    /**
     * The QR code of [content] as a bitmap of one pixel per module, black on white, with a
     * quiet zone; callers scale it without filtering.
     */
    @JvmStatic
    fun bitmap(content: String): Bitmap {
        val hints = mapOf(
            EncodeHintType.MARGIN to 1,
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
            EncodeHintType.CHARACTER_SET to "UTF-8"
        )
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 0, 0, hints)
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) -0x1000000 else -0x1
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * [bytes] as QR text: gzipped when that makes it shorter, then Base43 (the characters a QR
     * code holds in its compact alphanumeric mode), behind a "Z" (gzipped) or "-" (plain) mark.
     */
    @JvmStatic
    fun encodeCompressBinary(bytes: ByteArray): String {
        val gzipped = ByteArrayOutputStream(bytes.size).use { out ->
            GZIPOutputStream(out).use { it.write(bytes) }
            out.toByteArray()
        }
        return if (gzipped.size < bytes.size) "Z" + base43(gzipped)
        else "-" + base43(bytes)
    }

    /**
     * The bytes of QR text that [encodeCompressBinary] wrote: Base43 behind a "Z" (gzipped) or "-"
     * (plain) mark.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun decodeBinary(content: String): ByteArray {
        val bytes = StringDecoder.decode(content.substring(1))
        return if (content[0] == 'Z') GZIPInputStream(ByteArrayInputStream(bytes)).use { it.readBytes() }
        else bytes
    }

    private const val BASE43 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ$*+-./:"

    /** Base43 of [bytes], big-endian, each leading zero byte kept as a leading "0". */
    private fun base43(bytes: ByteArray): String {
        val out = StringBuilder()
        var value = BigInteger(1, bytes)
        val radix = BigInteger.valueOf(BASE43.length.toLong())
        while (value.signum() > 0) {
            val (quotient, remainder) = value.divideAndRemainder(radix).let { it[0] to it[1] }
            out.append(BASE43[remainder.toInt()])
            value = quotient
        }
        for (b in bytes) {
            if (b.toInt() != 0) break
            out.append(BASE43[0])
        }
        return out.reverse().toString()
    }
}
