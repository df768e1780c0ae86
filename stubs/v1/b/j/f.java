// Stand-in for org.bitcoinj.utils.Fiat under its obfuscated name. Fiat is final, so this holds the
// real one in `fiat`: I = currencyCode, b = value. a = the library's friendly format (its private
// FRIENDLY_FORMAT, MonetaryFormat.FIAT with the code after the amount), held as f.Format:
// b = code(codeShift, code), c = format.
package v1.b.j;

import org.bitcoinj.utils.Fiat;
import org.bitcoinj.utils.MonetaryFormat;

public final class f {
    public static final Format a = new Format(MonetaryFormat.FIAT.postfixCode());

    public final Fiat fiat;
    public final String I;
    public final long b;

    public f(String currencyCode, long value) {
        this(Fiat.valueOf(currencyCode, value));
    }

    public f(Fiat fiat) {
        this.fiat = fiat;
        this.I = fiat.currencyCode;
        this.b = fiat.value;
    }

    public static final class Format {
        public final MonetaryFormat format;

        public Format(MonetaryFormat format) {
            this.format = format;
        }

        public Format b(int codeShift, String code) {
            return new Format(format.code(codeShift, code));
        }

        public CharSequence c(f fiat) {
            return format.format(fiat.fiat);
        }
    }
}
