package app.currency.format

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

data class FiatValue private constructor(val currencyCode: String, val amount: BigDecimal) : Money() {

    init {
        // Resolving the currency here makes an unknown currency code fail at construction
        Currency.getInstance(currencyCode).getSymbol(Locale.getDefault())
        val currency = Currency.getInstance(currencyCode)
        val normalised = amount.movePointRight(currency.defaultFractionDigits)
        normalised.toLong()
    }

    companion object {
        /**
         * Rounding truncates toward zero at the currency's digits, so USD 1.239 becomes 1.23 and
         * -1.239 becomes -1.23; without rounding the scale is kept as given.
         */
        fun of(currencyCode: String, major: BigDecimal, round: Boolean = true): FiatValue {
            val amount = if (round) {
                val currency = Currency.getInstance(currencyCode)
                major.setScale(currency.defaultFractionDigits, RoundingMode.DOWN)
            } else {
                major
            }
            return FiatValue(currencyCode, amount)
        }
    }

    fun format(): String {
        // The key takes the default locale at call time, so a locale change reaches a new cache
        // entry instead of reusing the old format.
        val key = NumberFormatKey(Locale.getDefault(), currencyCode, true)
        val format = FiatFormat.formatCache.getOrPut(key) {
            val currency = Currency.getInstance(key.currencyCode)
            (NumberFormat.getCurrencyInstance(key.locale) as DecimalFormat).apply {
                // The symbols getter hands back a copy, so the changed symbols only apply once
                // they are set back below.
                val symbols = decimalFormatSymbols
                symbols.currency = currency
                if (!key.includeSymbol) symbols.currencySymbol = ""
                decimalFormatSymbols = symbols
                // Fixed digits per currency: USD shows 1.50 for 1.5, and JPY shows no decimals.
                minimumFractionDigits = currency.defaultFractionDigits
                maximumFractionDigits = currency.defaultFractionDigits
                // Matches the truncation in of(), so an unrounded 1.239 USD shows as 1.23, not
                // 1.24.
                roundingMode = RoundingMode.DOWN
            }
        }

        return format.format(amount)
    }

    /** The amount with its currency symbol, as format() gives it. */
    fun toStringWithSymbol(): String = format()

    /** The amount as shown on screen: with its currency symbol. */
    fun toDisplayString(): String = format()

    // Amounts are compared by value, so a different scale still counts as equal
    override fun equals(other: Any?): Boolean =
        other is FiatValue && other.currencyCode == currencyCode && other.amount.compareTo(amount) == 0

    override fun hashCode(): Int =
        31 * currencyCode.hashCode() + (if (amount.signum() == 0) 0 else amount.stripTrailingZeros().hashCode())
}
