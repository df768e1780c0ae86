// Stand-in for org.joda.time.DateTimeUtils under its obfuscated name: a = getChronology.
package v1.d.a;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;

public final class e {
    private e() {}

    public static a a(Chronology chrono) {
        return new a(DateTimeUtils.getChronology(chrono));
    }
}
