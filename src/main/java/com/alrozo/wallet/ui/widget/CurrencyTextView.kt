package com.alrozo.wallet.ui.widget

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import org.bitcoinj.core.Monetary
import org.bitcoinj.utils.MonetaryFormat

/**
 * Shows an amount in a monetary format: the currency code (the prefix) squeezed by the prefix
 * scale, the digits past the second decimal drawn at the insignificant relative size, and the
 * whole struck through when asked (an amount that is not real money, such as a test network's).
 */
class CurrencyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var amount: Monetary? = null
    private var format: MonetaryFormat? = null
    private var prefixScaleX = 1f
    private var insignificantRelativeSize = 0.85f

    fun setAmount(amount: Monetary?) {
        this.amount = amount
        updateView()
    }

    fun setFormat(format: MonetaryFormat) {
        // The code is written after a space, so the prefix stands apart from the digits.
        this.format = format.codeSeparator(' ')
        updateView()
    }

    fun setPrefixScaleX(prefixScaleX: Float) {
        this.prefixScaleX = prefixScaleX
        updateView()
    }

    fun setInsignificantRelativeSize(insignificantRelativeSize: Float) {
        this.insignificantRelativeSize = insignificantRelativeSize
        updateView()
    }

    fun setStrikeThru(strikeThru: Boolean) {
        paintFlags = if (strikeThru) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    private fun updateView() {
        val amount = amount
        val format = format
        if (amount == null || format == null) {
            text = null
            return
        }
        val formatted = format.format(amount).toString()
        val text = SpannableStringBuilder(formatted)
        val firstDigit = formatted.indexOfFirst { it.isDigit() }
        if (firstDigit > 0) {
            text.setSpan(ScaleXSpan(prefixScaleX), 0, firstDigit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The formats here keep MonetaryFormat's default decimal mark.
        val point = formatted.indexOf('.')
        val lastDigit = formatted.indexOfLast { it.isDigit() }
        // The first two decimals are significant; the rest are drawn smaller.
        if (point >= 0 && lastDigit > point + 2 && insignificantRelativeSize != 1f) {
            text.setSpan(
                RelativeSizeSpan(insignificantRelativeSize), point + 3, lastDigit + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        setText(text)
    }
}
