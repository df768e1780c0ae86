package com.blockchain.android.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TypefaceSpan
import org.bitcoinj.core.Transaction
import org.bitcoinj.core.TransactionOutput
import org.bitcoinj.script.ScriptException
import org.bitcoinj.wallet.Wallet

/**
 * Reading the wallet's transactions for display.
 */
object WalletUtils {
    /**
     * The address a sending transaction paid to: the first output that is not the wallet's own
     * (its change goes back to the wallet); null when there is none with an address.
     */
    @JvmStatic
    fun sentToAddress(tx: Transaction, wallet: Wallet): v1.b.a.b? =
        tx.outputs.firstOrNull { !it.isMine(wallet) }?.let { addressOf(it, wallet) }

    /**
     * The wallet's address that a receiving transaction paid to: the first output that is the
     * wallet's own; null when there is none with an address.
     */
    @JvmStatic
    fun receivedByAddress(tx: Transaction, wallet: Wallet): v1.b.a.b? =
        tx.outputs.firstOrNull { it.isMine(wallet) }?.let { addressOf(it, wallet) }

    private fun addressOf(output: TransactionOutput, wallet: Wallet): v1.b.a.b? = try {
        v1.b.a.b.of(output.scriptPubKey.getToAddress(wallet.params))
    } catch (e: ScriptException) {
        // An output script without an address (such as a bare multisig) has none to show.
        null
    }

    /**
     * [address] in a monospace font, in groups of [groupSize] characters with a space between,
     * and a new line after each [lineSize] characters.
     */
    @JvmStatic
    fun formatAddress(address: String, groupSize: Int, lineSize: Int): Spanned {
        val builder = SpannableStringBuilder()
        var i = 0
        while (i < address.length) {
            val end = minOf(i + groupSize, address.length)
            builder.append(address, i, end)
            if (end < address.length) {
                builder.append(if (end % lineSize == 0) '\n' else ' ')
            }
            i = end
        }
        builder.setSpan(TypefaceSpan("monospace"), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
