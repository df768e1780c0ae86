/*
 * Value key for the format cache. Two keys are equal when locale, currency code and symbol flag
 * all match, with null matching null. hashCode mixes the same three fields, so equal keys hash
 * alike.
 */
package app.currency.format;

import java.util.Locale;
import java.util.Objects;

/** Key for the number format cache */
public final class NumberFormatKey {
    public final Locale locale;
    public final String currencyCode;
    public final boolean includeSymbol;

    public NumberFormatKey(Locale locale, String currencyCode, boolean includeSymbol) {
        this.locale = locale;
        this.currencyCode = currencyCode;
        this.includeSymbol = includeSymbol;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance skips the field checks and reaches the final true.
        if (this != o) {
            if (o instanceof NumberFormatKey) {
                NumberFormatKey other = (NumberFormatKey) o;
                if (Objects.equals(locale, other.locale) && Objects.equals(currencyCode, other.currencyCode)
                        && includeSymbol == other.includeSymbol) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0; a null locale, null code and includeSymbol true gives
        // ((0*31)+0)*31+1 = 1.
        int result = (locale != null ? locale.hashCode() : 0) * 31;
        result = (result + (currencyCode != null ? currencyCode.hashCode() : 0)) * 31;
        return result + (includeSymbol ? 1 : 0);
    }

    @Override
    public String toString() {
        // Produces text such as Key(locale=en_US, currencyCode=USD, includeSymbol=true).
        return new StringBuilder("Key(locale=").append(locale).append(", currencyCode=").append(currencyCode)
                .append(", includeSymbol=").append(includeSymbol).append(")").toString();
    }
}
