package com.alrozo.wallet.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import org.bitcoinj.core.Coin
import org.bitcoinj.utils.Fiat
import org.bitcoinj.utils.MonetaryFormat
import v1.b.j.f

/**
 * An amount field around the text view it holds: BTC ([Coin]) until a currency symbol is set, then
 * that fiat currency ([f]). An empty, unreadable or non-positive text is no amount (null). The
 * hint shows the other field's amount converted.
 */
class CurrencyAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Listener {
        fun changed()

        fun focusChanged(hasFocus: Boolean)
    }

    private var listener: Listener? = null
    private var currencyCode: String? = null
    private var fireListener = true

    val textView: TextView
        get() = getChildAt(0) as TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (fireListener) listener?.changed()
            }
        })
        textView.setOnFocusChangeListener { _, hasFocus -> listener?.focusChanged(hasFocus) }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setCurrencySymbol(currencyCode: String?) {
        this.currencyCode = currencyCode
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textView.isEnabled = enabled
    }

    fun getAmount(): Any? {
        val text = textView.text.toString().trim()
        if (text.isEmpty()) return null
        return try {
            val code = currencyCode
            if (code == null) Coin.parseCoin(text).takeIf { it.signum() > 0 }
            else Fiat.parseFiat(code, text).takeIf { it.signum() > 0 }?.let { f(it) }
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** Writes [amount] (a [Coin] or an [f], null for none); the listener hears of it only if [fireListener]. */
    fun setAmount(amount: Any?, fireListener: Boolean) {
        this.fireListener = fireListener
        textView.text = format(amount)
        this.fireListener = true
    }

    fun setHint(amount: Any?) {
        textView.hint = format(amount)
    }

    private fun format(amount: Any?): String = when (amount) {
        is Coin -> MonetaryFormat.BTC.noCode().format(amount).toString()
        is f -> MonetaryFormat.FIAT.noCode().format(amount.fiat).toString()
        else -> ""
    }
}
