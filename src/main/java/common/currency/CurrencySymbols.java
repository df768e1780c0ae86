package common.currency;

import java.util.Locale;

/**
 * The currency-symbol helper under the name its callers use; R8 merged the same function into
 * m1.e0.t as X.
 */
public final class CurrencySymbols {
    private CurrencySymbols() {
    }

    /** The symbol of a currency code in locale, e.g. "$" for USD; mask bit 2 means the default locale. */
    public static String currencySymbol(String currencyCode, Locale locale, int mask) {
        return m1.e0.t.X(currencyCode, locale, mask);
    }
}
